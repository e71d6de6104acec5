/*
 * Reads the cursor from state and requests that page. On success it appends the page's books, each
 * copied with the page's recId, then stores hasMore and the next cursor.
 */
package com.teltavik.book.story.rank

import app.book.api.BookRequest2
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Load-more of the top stories: the next page of the category from where the last one ended,
 * appended to the books shown. A failure keeps them and stops the footer.
 */
fun TopStoriesCategoryViewModel.loadMoreTopStoriesCategoryBook(category: String) {
    withState { state ->
        viewModelScope.launch {
            // The cursor is read before the launch, so two calls made before the first returns ask
            // for the same page.
            val result = bookHttpService.getTopBooks(BookRequest2(cateId = category, nextId = state.nextId))
            val data = (result as? ApiResult.Success)?.value?.data
            setState {
                if (data == null) copy(isRequest = false)
                else copy(books = books + data.books.map { it.copy(recId = data.recId) }, hasMore = data.hasMore,
                    nextId = data.nextId, isRequest = false)
            }
        }
    }
}
