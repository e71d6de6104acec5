package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.ChapterText

/**
 * Passing null clears the stored next chapter text rather than keeping the old one.
 */
internal fun nextChapterTextReducer(chapterText: ChapterText?): BookReaderState.() -> BookReaderState = {
    copy(addNextChapterText = chapterText)
}

/**
 * Same as the next-chapter reducer, one slot further ahead; null clears it.
 */
internal fun nextNextChapterTextReducer(chapterText: ChapterText?): BookReaderState.() -> BookReaderState = {
    copy(addNextNextChapterText = chapterText)
}

/**
 * The two reducers above as one hub: case 0 stores [chapterText] as the next chapter's text, any
 * other case one slot further ahead.
 */
class ChapterTextUpdater(val caseId: Int, val chapterText: ChapterText?) : (BookReaderState) -> BookReaderState {
    override fun invoke(state: BookReaderState): BookReaderState =
        (if (caseId == 0) nextChapterTextReducer(chapterText) else nextNextChapterTextReducer(chapterText))(state)
}
