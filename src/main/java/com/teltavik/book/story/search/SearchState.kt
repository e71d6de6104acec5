/*
 * Immutable Mavericks state for search, covering history, hot keywords, popular and found books,
 * query, sort and paging; reducers change it only through copy.
 */
package com.teltavik.book.story.search

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.story.export.data.TelraLio
import app.book.api.HistoryItem

/**
 * Defaults start with isSearching true, no errors, sort ALL and load-more off.
 */
data class SearchState(
    val history: List<HistoryItem> = emptyList(),
    val hotSearchKeywords: List<String> = emptyList(),
    val popularBooks: List<TelraLio> = emptyList(),
    val searchBooks: List<TelraLio> = emptyList(),
    val search: String = "",
    val isSearching: Boolean = true,
    val isError: Boolean = false,
    val popularBooksError: Boolean = false,
    val currentChooseSortType: SearchSortType = SearchSortType.ALL,
    val enableLoadMore: Boolean = false,
    val nextId: String = ""
) : MavericksState {
    /** Another page of results can be loaded. */
    val hasMore get() = enableLoadMore
}
