/*
 * Reducer that replaces the open chapter text with StoryHelper.invalidChapter.
 */
package com.teltavik.book.reader.main

import app.book.api.StoryHelper

/**
 * 将打开的章节文本设为 [StoryHelper.invalidChapter]，并更新下载标记。
 */
class InvalidChapterFlagUpdate(
    val shouldMarkDownloaded: Boolean
) : (BookReaderState) -> BookReaderState {
    /**
     * Returns a copy, so the given state is left unchanged. Only these two fields differ.
     */
    override operator fun invoke(s: BookReaderState): BookReaderState {
        // For example, shouldMarkDownloaded false sets chapterDownloaded to false even if it was
        // true before.
        return s.copy(
            openChapterText = StoryHelper.invalidChapter,
            chapterDownloaded = shouldMarkDownloaded
        )
    }
}
