/*
 * Property reference to BookReaderState's addNextNextChapterText, described by owner class, name
 * and JVM getter signature; the trailing 0 is PropertyReference1Impl's flags argument.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object AddNextNextChapterTextProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "addNextNextChapterText",
    "getAddNextNextChapterText()Lcom/teltavik/book/story/export/data/ChapterText;",
    0
) {
    /**
     * Reads addNextNextChapterText from the state; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).addNextNextChapterText
}
