/*
 * Returns a copy of the reader state whose currentReadChapter is the given chapter; position 0 and
 * every other position yield the same copy.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter

class ChapterStateUpdater(
    private val chapter: Chapter,
    private val position: Int
) : Function1<BookReaderState, BookReaderState> {

    override fun invoke(state: BookReaderState): BookReaderState = when (position) {
        0 -> state.copy(currentReadChapter = chapter)
        else -> state.copy(currentReadChapter = chapter)
    }


}
