/*
 * Exposes BookReaderState's bookReaderChapters as a reflective property reference readable through
 * an untyped receiver.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

private object BookReaderChaptersProperty :
    PropertyReference1Impl(BookReaderState::class.java, "bookReaderChapters", "getBookReaderChapters()Ljava/util/List;", 0) {
    /**
     * A null receiver, or one that is not a BookReaderState, makes the cast throw.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).bookReaderChapters
}
