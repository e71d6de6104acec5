package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter

/**
 * Sets the current and the open chapter together so the two never disagree after opening.
 */
internal fun openChapterReducer(chapter: Chapter): BookReaderState.() -> BookReaderState = {
    copy(currentReadChapter = chapter, openChapter = chapter)
}

internal fun chapterNeedPayReducer(chapter: Chapter): BookReaderState.() -> BookReaderState = {
    copy(openChapterTextNeedPay = chapter)
}
