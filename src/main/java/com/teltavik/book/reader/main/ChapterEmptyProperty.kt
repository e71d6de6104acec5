/*
 * Gives a property reference to BookReaderState.chapterEmpty; get casts its receiver, so any other
 * receiver type throws.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object ChapterEmptyProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "chapterEmpty",
    "getChapterEmpty()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).chapterEmpty
}
