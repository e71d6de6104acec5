/*
 * State change applied after a page is shown, replacing the list and clearing the loading and
 * error flags.
 */
package com.teltavik.book.story.category

import app.book.api.BooksResult
import com.teltavik.book.story.export.data.TelraLio

class TelraLioStateUpdater(
    private val page: Int,
    private val result: BooksResult?,
    private val books: List<TelraLio>,
) : (BookCategoryState) -> BookCategoryState {

    override fun invoke(state: BookCategoryState): BookCategoryState {
        val booksList = ArrayList<TelraLio>()
        // Each book gets the recId of the state being replaced, not the new result's.
        books.forEach { book -> booksList.add(book.copy(recId = state.recId)) }
        // The stored page is one past the shown one, e.g. 3 after page 2.
        return state.copy(
            books = booksList,
            isRequest = false,
            isError = false,
            enableLoadMore = result?.isHasMore() == true,
            page = page + 1,
            nextId = result?.getNextId().orEmpty(),
            recId = result?.getRecId().orEmpty(),
        )
    }
}
