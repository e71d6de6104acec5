/*
 * Groups reducers and callbacks behind one Function1. The branch fixed at construction picks, on
 * each invoke, either a copy of a reader, download, bookshelf, recommend, report or message state
 * with a field changed, a read of reader-state values, a navigation plus statistics event, or
 * plain Unit. Reducer branches return new copies rather than changing p1. Each casts p1 to the
 * type it expects, so a mismatched argument throws ClassCastException.
 */
package com.teltavik.book.base

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.reader.dialog.ReportBookChapterState
import com.teltavik.book.reader.dialog.ReportOptions
import com.teltavik.book.reader.main.BookReaderState
import com.teltavik.book.story.download.fragment.downloading.DownloadingState
import com.teltavik.book.story.main.bookshelf.FavoritesBookViewState
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.user.message.MessageViewState
import com.teltavik.book.user.stat.MePageStatEvent
import com.teltavik.global.statistics.CommonEventValue.Action
import download.DownloadBookItem

/**
 * Shared state reducers and callbacks; [branch] selects which one runs.
 */
class StateReducerFunction(
    @JvmField val branch: Int
) : Function1<Any?, Any?>{
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> Unit
            1 -> {
                val currentCase = p1 as ReportBookChapterState
                currentCase.copy(
                    reportBookData = ReportOptions.reportReasons,
                    reportContentData = ReportOptions.reportContents
                )
            }
            2 -> {
                val currentCase = p1 as BookReaderState
                Pair(currentCase.bookInfo, currentCase.currentReadChapter)
            }
            3 -> {
                val currentCase = p1 as BookReaderState
                currentCase.bookCommentNum
            }
            4 -> {
                val currentCase = p1 as BookReaderState
                currentCase.copy(bookError = false)
            }
            5 -> {
                val currentCase = p1 as BookReaderState
                currentCase.copy(isCollected = true)
            }
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> {
                val currentCase = p1 as DownloadingState
                // Toggles select-all: every book is copied with the new flag, so when selectAll
                // was false, three books all become isSelect = true and selectAll becomes true.
                val selectAll = !currentCase.selectAll
                val list = ArrayList<DownloadBookItem>()
                currentCase.books.forEach {
                    list.add(it.copy(isSelect = selectAll))
                }
                currentCase.copy(books = list, selectAll = selectAll)
            }
            10 -> {
                val currentCase = p1 as FavoritesBookViewState
                currentCase.copy(isEdit = false)
            }
            11 -> Unit
            12 -> {
                val currentCase = p1 as RecommendState
                currentCase.copy(isRefreshing = false)
            }
            13 -> {
                // Opens the message page, then records a click on the Me page's message button; p1
                // is ignored and Unit is returned.
                ARouter.getInstance().build("/user/message").navigation()
                val event = MePageStatEvent(Action.CLICK)
                val btn = MePageStatEvent.Btn.MESSAGE
                event.button.set(btn)
                event.sendEvent()
                Unit
            }
            else -> {
                // Every branch value from 14 upward, and any negative one, lands here and marks
                // the message state as requesting.
                val currentCase = p1 as MessageViewState
                currentCase.copy(isRequest = true)
            }
        }
    }
}
