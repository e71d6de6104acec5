/*
 * Property reference to BookReaderState's bookInfo, whose getter returns a TelraLio per its JVM
 * signature; the 0 passed last is PropertyReference1Impl's flags argument.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object BookInfoProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "bookInfo",
    "getBookInfo()Lcom/teltavik/book/story/export/data/TelraLio;",
    0
) {
    /**
     * Reads bookInfo; any receiver that is not a BookReaderState throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).bookInfo
}
