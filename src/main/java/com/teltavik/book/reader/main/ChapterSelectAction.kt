/*
 * Picks the chapter at chapterIndex from the arranged chapter list and, in either branch, then
 * records it as the open chapter at position 0.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter

// 按下标选中章节：未打开章节时加载该章，否则只更新状态
class ChapterSelectAction(
    val chapterIndex: Int,
    val bookId: String,
    val model: BookReaderModel,
) : (BookReaderState) -> Unit {
    override fun invoke(p1: BookReaderState) {
        val value = p1.bookReaderChapters

        if (value != null) {
            // The index is looked up in the arranged list, not directly in bookReaderChapters.
            val chapter = ChapterListUtils.arrange(value)[chapterIndex] as Chapter?
            if (chapter != null) {
                // Chapters are compared by chapterId, so reselecting the open chapter does not
                // reload it.
                if (p1.openChapter?.chapterId != chapter.chapterId) {
                    model.loadChapter(bookId, chapter, false, false)
                } else {
                    model.setState(ChapterStateUpdater2(1))
                }
                model.setState(OpenChapterStateUpdater(chapter, 0))
            }
        }
    }
}
