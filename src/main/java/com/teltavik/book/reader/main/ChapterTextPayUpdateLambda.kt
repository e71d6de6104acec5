/*
 * Returns a copied BookReaderState whose openChapterText is the given text and whose byUser is the
 * payed flag.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.ChapterText

class ChapterTextPayUpdateLambda(val chapterText: ChapterText, val payed: Boolean) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as BookReaderState).copy(
        openChapterText = chapterText,
        byUser = payed,
    )
}
