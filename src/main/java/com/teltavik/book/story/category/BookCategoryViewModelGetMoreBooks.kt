/*
 * Appends the next batch of books to a category's list using the cursor fields nextId and recId
 * kept in state, rather than a page number, and without any cache. On success the response's books
 * are tagged with its recId and added after the current ones; on failure state is set to not
 * loading with an error.
 */
package com.teltavik.book.story.category

import app.book.api.BookRequest2
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import result.ApiResult
import app.prefs.UserProfileProvider

/**
 * Same change as LoadingStateReset: stops loading and sets the error flag.
 */
private fun resetLoadingState(it: BookCategoryState) = it.copy(
    isRequest = false,
    isError = true,
)

suspend fun BookCategoryViewModel.getMoreBooks(
    state: BookCategoryState,
    category: BookCategory?,
    title: String,
) {
    val request = BookRequest2(
        recId = state.recId,
        count = 10,
        nextId = state.nextId,
        cateId = category?.categoryId.orEmpty(),
        channelId = UserProfileProvider().selectedChannel.gender,
        categoriesId = UserProfileProvider().selectedChannel.tags,
    )
    val bookApi = getBookHttpService3()
    // Unlike getBooks, only the library title goes to the for-you endpoint, and channel gender and
    // tags are sent to every endpoint.
    val result = when {
        category == null && title == AppContext.getString(R.string.home_library) -> {
            bookApi.getForYouBooks(request)
        }

        category == null && title == AppContext.getString(R.string.home_latest_hot_book) -> {
            bookApi.getTopBooks(request)
        }

        else -> bookApi.getBookList(request)
    }
    when (result) {
        is ApiResult.Success -> withState { current ->
            val response = result.value.data
            // A success with null data leaves state unchanged, including isRequest.
            if (response != null) {
                val books = ArrayList<TelraLio>()
                if (current.books.isNotEmpty()) {
                    books.addAll(current.books)
                }
                books.addAll(response.getBooks().map { book -> book.copy(recId = response.getRecId()) })
                setState {
                    copy(
                        books = books,
                        isRequest = false,
                        isError = false,
                        enableLoadMore = response.isHasMore(),
                        nextId = response.getNextId(),
                        recId = response.getRecId()
                    )
                }
            }
        }

        is ApiResult.Failure -> {
            setState(::resetLoadingState)
        }
    }
}
