/*
 * Property reference to BookReaderState.openChapterText, the text the page view shows.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * The descriptor names ChapterText by its full JVM path.
 */
internal object OpenChapterTextProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "openChapterText",
    "getOpenChapterText()Lcom/teltavik/book/story/export/data/ChapterText;",
    0
) {
    /**
     * Reads openChapterText; the signature string must match this getter's return type.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).openChapterText
}
