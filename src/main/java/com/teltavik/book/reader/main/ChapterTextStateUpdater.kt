/*
 * Reducer that installs a loaded chapter text as the open text.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.ChapterText

/**
 * For example, autoPlay true yields chapterDownloaded true, whatever the flag was before.
 */
class ChapterTextStateUpdater(
    val chapterText: ChapterText,
    val autoPlay: Boolean,
) : (BookReaderState) -> BookReaderState {
    /**
     * autoPlay is stored as chapterDownloaded. All other fields keep their values.
     */
    override operator fun invoke(state: BookReaderState): BookReaderState {
        return state.copy(
            openChapterText = chapterText,
            chapterDownloaded = autoPlay,
        )
    }
}
