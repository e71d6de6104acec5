/*
 * Saves the keyword to the search history, then sends a search with the chosen sort and replaces
 * the book list, paging fields and flags in state. On success the ids of the returned books are
 * logged on the main thread. Any result that is not a success clears the list and sets the error
 * flag.
 */
package com.teltavik.book.story.search

import app.book.api.HistoryItem
import app.book.remote.SearchKeywordRequest
import app.mainthread.MainThreadUtils
import result.ApiResult
import app.dratetix.AppStorageHolder

suspend fun SearchViewModel.search(keyword: String, nowState: SearchState) {
    // runCatching swallows history storage failures, so the search request still runs.
    kotlin.runCatching {

        HistoryItem(keyword, System.currentTimeMillis())
            .let { AppStorageHolder.getSearchDao().insert(it) }

        // Keep the history bounded by dropping the first entry of the ordered list
        if (AppStorageHolder.getSearchDao().getAll().size > 8) {
            AppStorageHolder
                .getSearchDao()
                .getLatest()
                .first()
                .let { AppStorageHolder.getSearchDao().replace(it) }
        }
    }

    when (
        val result =
            getSearchApi().searchBooks(
                SearchKeywordRequest(
                    sortType = when (nowState.currentChooseSortType) {
                        SearchSortType.POPULAR -> "popular"
                        SearchSortType.TIME -> "created_time"
                        else -> "all"
                    },
                    keyword = keyword,
                ),
            )
    ) {

        is ApiResult.Success -> {

            val searchResult = (result.value).data

            val books = searchResult?.searchBook.orEmpty()

            // Load more is enabled only when isNext is positive. A null payload gives an empty
            // list, an empty nextId and no load more.
            setState {
                copy(
                    searchBooks = books,
                    isSearching = false,
                    enableLoadMore = (searchResult?.isNext ?: 0) > 0,
                    nextId = searchResult?.nextId.orEmpty(),
                )
            }

            val list = mutableListOf<String>()
            books.forEach {
                list.add(it.bookId)
            }

            MainThreadUtils.runOnMainThread {
                BookEventLogger.logBookSearch(
                    bookIds = list,
                    searchKeyword = keyword,
                )
            }
        }

        else -> {
            setState { copy(searchBooks = emptyList(), isSearching = false, isError = true) }
        }
    }
}
