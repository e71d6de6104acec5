/*
 * Property reference to BookReaderState.openChapter, which openChapterReducer sets together with
 * currentReadChapter.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The descriptor names the Chapter type by its full JVM path.
 */
internal object OpenChapterProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "openChapter",
    "getOpenChapter()Lcom/teltavik/book/story/export/data/Chapter;",
    0
) {
    /**
     * Reads openChapter; any receiver that is not a BookReaderState throws.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).openChapter
}
