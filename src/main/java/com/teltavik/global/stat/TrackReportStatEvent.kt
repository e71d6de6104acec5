/*
 * Lists the action values, bookbar and book_push, for track events.
 */
package com.teltavik.global.stat

import analytics.ActionValue

enum class `TrackReportStatEvent$Action`(override val value: String, val desc: String) : ActionValue {
    BOOKBAR("bookbar", "bookbar"),
    BOOK_PUSH("book_push", "book_push"),
}
