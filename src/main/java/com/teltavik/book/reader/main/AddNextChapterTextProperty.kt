/*
 * Property reference to BookReaderState's addNextChapterText, built from the owner class, the name
 * and the JVM getter signature; get reads the field directly.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

internal object AddNextChapterTextProperty : PropertyReference1Impl(
    BookReaderState::class.java,
    "addNextChapterText",
    "getAddNextChapterText()Lcom/teltavik/book/story/export/data/ChapterText;",
    0
) {
    /**
     * Reads addNextChapterText from the state; other receivers fail the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).addNextChapterText
}
