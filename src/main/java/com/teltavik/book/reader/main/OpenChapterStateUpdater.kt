/*
 * Reducers that either open a chapter or mark it as needing payment, with OpenChapterStateUpdater
 * choosing between them.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter

/**
 * Sets the current and the open chapter together so the two never disagree after opening.
 */
internal fun openChapterReducer(chapter: Chapter): BookReaderState.() -> BookReaderState = {
    copy(currentReadChapter = chapter, openChapter = chapter)
}

/**
 * Changes only openChapterTextNeedPay; currentReadChapter and openChapter keep their values.
 */
internal fun chapterNeedPayReducer(chapter: Chapter): BookReaderState.() -> BookReaderState = {
    copy(openChapterTextNeedPay = chapter)
}

/**
 * The two reducers above as one hub: case 0 opens [chapter], any other case marks it as the open
 * chapter that needs paying.
 */
class OpenChapterStateUpdater(val chapter: Chapter, val caseId: Int) : (BookReaderState) -> BookReaderState {
    /**
     * Builds the chosen reducer and applies it at once; for example, caseId 3 takes the pay
     * branch.
     */
    override fun invoke(state: BookReaderState): BookReaderState =
        (if (caseId == 0) openChapterReducer(chapter) else chapterNeedPayReducer(chapter))(state)
}
