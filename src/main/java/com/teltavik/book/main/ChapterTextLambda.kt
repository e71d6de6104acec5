/*
 * State reducer that stores one loaded chapter text in the reader state's prev-prev slot.
 */
package com.teltavik.book.main

import com.teltavik.book.reader.main.BookReaderState
import com.teltavik.book.story.export.data.ChapterText

/**
 * The reader's case 1: a loaded text becomes the text two chapters before the open one (the
 * slot no other step fills).
 */
class ChapterTextLambda(val chapterText: ChapterText, val caseId: Int) : (BookReaderState) -> BookReaderState {
    /**
     * copy changes only addPrevPrevChapterText and carries every other field over unchanged.
     */
    override fun invoke(state: BookReaderState): BookReaderState = state.copy(addPrevPrevChapterText = chapterText)
}
