/*
 * Property reference to BookReaderState.openChapterPayError, set when the paid chapter fetch
 * failed.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The name and descriptor match the Boolean getter getOpenChapterPayError.
 */
internal object OpenChapterPayErrorProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "openChapterPayError",
    "getOpenChapterPayError()Z",
    0
) {
    /**
     * Reads the openChapterPayError flag; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).openChapterPayError
}
