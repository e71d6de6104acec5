/*
 * Property reference to BookReaderState.openChapterError, the flag that the reader helpers' copy
 * calls isLocked.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The name and descriptor match the Boolean getter getOpenChapterError.
 */
internal object OpenChapterErrorProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "openChapterError",
    "getOpenChapterError()Z",
    0
) {
    /**
     * Reads the openChapterError flag; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).openChapterError
}
