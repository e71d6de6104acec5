/*
 * Returns a copied BookReaderState that stores the given text as preloadChapterText for kind 0, or
 * as searchingText for any other kind.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.ChapterText

class ChapterTextStateLambda(val kind: Int, val chapterText: ChapterText) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as BookReaderState).copy(
                preloadChapterText = chapterText,
            )

            else -> (p1 as BookReaderState).copy(
                searchingText = chapterText
            )
        }
    }
}
