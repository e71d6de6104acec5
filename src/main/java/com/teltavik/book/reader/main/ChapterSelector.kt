/*
 * Runs as a state callback. When the reader state has chapters, it finds the one matching
 * sectionId, starts the coin check and pay flow through the model, and posts an attribution event.
 */
package com.teltavik.book.reader.main

import analytics.EventReporter
import analytics.AttributionEvent
import com.evdetro.framework.core.utils.LogUtils

class ChapterSelector(
    private val sectionId: String,
    private val model: BookReaderModel,
    private val bookId: String
) : Function1<BookReaderState, Unit> {

    override fun invoke(state: BookReaderState) {
        val telraLioChapters = state.bookReaderChapters
        if (telraLioChapters != null) {
            val cList = ChapterListUtils.buildChapterList(telraLioChapters)
            val index = cList.indexOfFirst { it?.chapterId == sectionId }
            val chapter = cList[index]
            if (chapter != null) {
                LogUtils.log(chapter.chapterId)
                model.checkCoinAndShowPay(bookId, chapter, isPayAllChapters = true, false)
                // Posted only after the pay check is started, with the chapter's payCoin sent in
                // its string form.
                EventReporter.post(AttributionEvent(3, bookId, chapter.payCoin.toString()))
            }
        }
    }
}
