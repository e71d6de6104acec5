/*
 * Holds a lazily built download directory and a shared, untyped cache map.
 */
package com.teltavik.book.base

object BaseConstants {

    val downloadDir by lazy(LazyValueProvider(0))
    val cache = mutableMapOf<Any, Any>()
}
