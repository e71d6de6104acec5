/*
 * Builds the page state after a page of books arrives: the caller passes the already merged book
 * list, and the reducer clears the refresh and error flags and takes the paging cursor from the
 * result.
 */
package com.teltavik.book.story.main.explore.category

import app.book.api.BooksResult
import com.teltavik.book.story.export.data.TelraLio

internal class AppendBooksReducer(
    private val page: Int,
    private val result: BooksResult,
    private val combinedBooks: ArrayList<Any>
) : (ExplorePageState) -> ExplorePageState {
    override fun invoke(prev: ExplorePageState): ExplorePageState =
        prev.copy(
            books = combinedBooks.filterIsInstance<TelraLio>(),
            isRefreshing = false,
            isError = false,
            nextId = result.nextId,
            page = page + 1,
            hasMore = result.hasMore
        )
}
