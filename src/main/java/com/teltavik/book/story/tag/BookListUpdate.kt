package com.teltavik.book.story.tag

import com.teltavik.book.story.export.data.TelraLio
import kotlin.jvm.functions.Function1
import model.BookPage

/**
 * Reducer applied through setState: replaces the book list and advances paging, so page 1 stores 2
 * as the next page to request.
 */
class BookListUpdate(
    private val page: Int,
    private val result: BookPage?,
    private val books: ArrayList<TelraLio>
) : Function1<BookTagState, BookTagState> {
    override fun invoke(state: BookTagState): BookTagState  {
        return state.copy(
            books = books,
            isLoading = false,
            isLoaded = false,
            hasMore = result?.hasMore ?: false,
            page = page + 1,
            nextId = result?.nextId.orEmpty()
        )
    }
}
