/*
 * Property reference to BookReaderState's addPrevChapterText, built from the owner class, the name
 * and the JVM getter signature; get reads the field directly.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object AddPrevChapterTextProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "addPrevChapterText",
    "getAddPrevChapterText()Lcom/teltavik/book/story/export/data/ChapterText;",
    0
) {
    /**
     * Reads addPrevChapterText from the state; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).addPrevChapterText
}
