/*
 * Handles chapter text that is ready: stores it with the autoPlay flag, then has the model preload
 * chapters around chapter.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText

// 章节文本就绪后更新状态，并按当前章节列表预加载相邻章节
class ChapterTextReadyAction(
    val model: BookReaderModel,
    val bookId: String,
    val chapter: Chapter,
    val state: BookReaderState,
    val index: Int,
    val autoPlay: Boolean,
) : (ChapterText) -> Unit {
    override operator fun invoke(remoteChapterText: ChapterText) {
        model.setState(ChapterTextStateUpdater(remoteChapterText, autoPlay))
        // The chapter list comes from the constructor's state snapshot, not the latest state, and
        // must be non-null or !! throws.
        model.preloadAdjacentChapters(
            bookId,
            chapter,
            state.bookReaderChapters!!,
            index
        )
    }
}
