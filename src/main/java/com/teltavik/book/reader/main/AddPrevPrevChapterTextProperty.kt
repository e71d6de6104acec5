/*
 * Property reference to BookReaderState's addPrevPrevChapterText, described by owner class, name
 * and JVM getter signature; the trailing 0 is PropertyReference1Impl's flags argument.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object AddPrevPrevChapterTextProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "addPrevPrevChapterText",
    "getAddPrevPrevChapterText()Lcom/teltavik/book/story/export/data/ChapterText;",
    0
) {
    /**
     * Reads addPrevPrevChapterText from the state; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).addPrevPrevChapterText
}
