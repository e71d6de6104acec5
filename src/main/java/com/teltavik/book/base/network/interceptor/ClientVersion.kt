/*
 * Client versions, each paired with its integer version number.
 */
package com.teltavik.book.base.network.interceptor

enum class ClientVersion(val version: Int) {
    Ver1(1)
}
