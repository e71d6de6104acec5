/*
 * Fetches the next page for the current keyword and sort, starting from the stored nextId, and
 * appends it to the books already shown.
 */
package com.teltavik.book.story.search

import app.book.remote.SearchMoreRequest
import result.ApiResult
import com.teltavik.book.story.export.data.TelraLio

suspend fun SearchViewModel.searchMore(state: SearchState) {
    when (
        val result =
            getSearchApi().searchMoreBooks(
                SearchMoreRequest(
                    sortType = when (state.currentChooseSortType) {
                        SearchSortType.POPULAR -> "popular"
                        SearchSortType.TIME -> "created_time"
                        else -> "all"
                    },
                    keyword = state.search,
                    nextId = state.nextId,
                ),
            )
    ) {
        is ApiResult.Success -> {
            val newBooks = mutableListOf<TelraLio>()
            // Copying the old list first keeps earlier pages ahead of the new books.
            newBooks.addAll(state.searchBooks)

            val result = (result.value).data
            newBooks.addAll(result?.searchBook.orEmpty())

            // The paging fields are overwritten from this page. A null payload keeps the list but
            // turns load more off.
            setState {
                copy(
                    searchBooks = newBooks,
                    enableLoadMore = (result?.isNext ?: 0) > 0,
                    nextId = result?.nextId.orEmpty(),
                )
            }
        }
        else -> {
            // On failure the list and the paging fields stay unchanged.
            setState { copy(isError = true) }
        }
    }
}
