/*
 * Callback for fetched chapter text: applies the text with the autoPlay flag, then asks the model
 * to preload chapters around chapter.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText

// 章节文本下载完成后更新状态，并按当前章节列表预加载相邻章节
class ChapterTextLoadedAction(
    val model: BookReaderModel,
    val bookId: String,
    val chapter: Chapter,
    val state: BookReaderState,
    val index: Int,
    val autoPlay: Boolean
) : (ChapterText) -> Unit {
    override operator fun invoke(remoteChapterText: ChapterText) {
        model.setState(ChapterTextStateUpdater(remoteChapterText, autoPlay))
        // Reads the chapter list from the state captured at construction; if it is null there, the
        // !! throws.
        model.preloadAdjacentChapters(
            bookId,
            chapter,
            state.bookReaderChapters!!,
            index
        )
    }
}
