/*
 * Maps notification types to their string values; BookBar is the only type.
 */
package com.teltavik.book.base.router

enum class NotificationType(val value: String) {
    BookBar("book_bar")
}
