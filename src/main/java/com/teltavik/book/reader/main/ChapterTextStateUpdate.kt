/*
 * State reducer that returns a copy of a BookReaderState with the given chapter list and
 * previous-chapter text.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText

internal class ChapterTextStateUpdate(
    private val paragraphs: ArrayList<Chapter>,
    private val chapterText: ChapterText
) : (Any) -> Any {
    override fun invoke(state: Any): Any {
        // Any other state type makes this cast throw ClassCastException.
        return (state as BookReaderState).copy(
            bookReaderChapters = paragraphs,
            addPrevChapterText = chapterText
        )
    }
}
