/*
 * Builds a reducer that puts a loaded chapter text into BookReaderState. Modes 0 and 1 store it as
 * the next chapter's text, and any other mode stores it as the previous chapter's text.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.ChapterText

class ChapterTextLoaded(private val mode: Int, private val chapterText: ChapterText): Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): BookReaderState {
        return when(mode) {
            0 -> {
                val it = (p1 as BookReaderState)
                it.copy(addNextChapterText = chapterText)
            }
            1 -> {
                val it = (p1 as BookReaderState)
                it.copy(addNextChapterText = chapterText)
            } else -> {
                val it = (p1 as BookReaderState)
                it.copy(addPrevChapterText = chapterText)
            }
        }
    }
}
