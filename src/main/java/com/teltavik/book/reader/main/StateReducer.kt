/*
 * Gathers small reducers and handlers for several screens behind one Function1, picked by mode.
 * They read the reader's chapter list, set reader flags, toggle selection in the downloaded list,
 * mark favourites as requesting, open search, reset recommend and search flags, and report the app
 * coming to the foreground. Each mode casts p1 to its own type, so the caller must pass the type
 * that matches the mode.
 */
package com.teltavik.book.reader.main

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import com.teltavik.book.story.main.bookshelf.FavoritesBookViewState
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.story.search.SearchState
import com.evdetro.framework.core.utils.ActivityCallbacks
import android.view.View
import kotlin.Unit

class StateReducer(private val mode: Int): Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> {
                val it = (p1 as BookReaderState)
                it.bookReaderChapters
            }
            1 -> (p1 as BookReaderState).copy(chapterDownloaded = true)
            2 -> (p1 as BookReaderState).copy(openChapterError = true)
            3 -> {
                val state = (p1 as DownloadedState)
                // The negated flag is written to every book and to the state, so the rows and the
                // flag agree. Starting from selectAll false, every book becomes selected.
                val selectAll = !state.selectAll
                state.copy(books = state.books.map { book ->
                    book.copy(isSelect = selectAll)
                }.toMutableList(), selectAll = selectAll)
            }
            4 -> (p1 as FavoritesBookViewState).copy(isRequest = true)
            5 -> {
                (p1 as View)
                ARouter.getInstance().build("/book/search").navigation()
                Unit
            }
            6 -> {
                val it = (p1 as RecommendState)
                it.copy(isRefreshing = true, isLoadingMore = false)
            }
            7 -> {
                val it = (p1 as RecommendState)
                it.copy(isError = false)
            }
            8 -> {
                val it = (p1 as SearchState)
                it.copy(isError = false)
            } else -> {
                (p1 as ActivityCallbacks).onAppForeground()
                Unit
            }
        }
    }
}
