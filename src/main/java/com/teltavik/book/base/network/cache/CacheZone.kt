/*
 * Named cache areas, each holding its string key in zone.
 */
package com.teltavik.book.base.network.cache

enum class CacheZone(val zone: String) {
    BOOK("book"),
    DEFAULT("default")
}
