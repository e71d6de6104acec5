/*
 * Reduces a loaded page into state, replacing the list and clearing the request and error flags.
 */
package com.teltavik.book.story.tag

import com.teltavik.book.story.export.data.TelraLio
import app.book.api.BooksResult as BookPage

class BookListUpdate(
    private val page: Int,
    private val result: BookPage?,
    private val books: ArrayList<TelraLio>
) : Function1<BookTagState, BookTagState> {
    override fun invoke(state: BookTagState): BookTagState  {
        return state.copy(
            books = books,
            isRequest = false,
            isError = false,
            enableLoadMore = result?.hasMore ?: false,
            page = page + 1,
            nextId = result?.nextId.orEmpty()
        )
    }
}
