package com.teltavik.book.story.main.explore.category

import app.book.api.BooksResult

/**
 * Advances paging after a load; page 1 loaded gives page 2 and the result's next_id as cursor.
 */
internal class AppendBooksReducer(
    private val page: Int,
    private val result: BooksResult,
    private val combinedBooks: ArrayList<Any>
) : (ExplorePageState) -> ExplorePageState {
    override fun invoke(prev: ExplorePageState): ExplorePageState =
        prev.copy(
            books = combinedBooks,
            isRefreshing = false,
            isError = false,
            nextId = result.next_id,
            page = page + 1,
            hasMore = result.hasMore
        )
}
