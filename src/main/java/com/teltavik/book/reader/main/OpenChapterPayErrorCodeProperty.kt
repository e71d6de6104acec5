/*
 * Property reference to BookReaderState.openChapterPayErrorCode, the server code kept for a failed
 * paid fetch.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object OpenChapterPayErrorCodeProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "openChapterPayErrorCode",
    "getOpenChapterPayErrorCode()I",
    0
) {
    /**
     * Reads openChapterPayErrorCode as an Int; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).openChapterPayErrorCode
}
