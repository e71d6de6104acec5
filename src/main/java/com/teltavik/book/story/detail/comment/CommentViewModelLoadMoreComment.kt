/*
 * Fetches the next page of a book's comments, keyed by the state's nextId, and appends it to the
 * comments already held in the view model state. A success with data updates comments, paging and
 * flags in one setState. Anything else clears isRequest and sets isError and leaves the list as it
 * was.
 */
package com.teltavik.book.story.detail.comment

import result.ApiResult
import app.book.api.CommentMoreListRequest
import com.teltavik.book.story.export.data.BookComment
import com.evdetro.framework.core.utils.LogUtils

internal suspend fun CommentViewModel.loadMoreComment(state: CommentState) {
    val result = bookHttpService.getMoreComments(
        CommentMoreListRequest(state.nextId, state.topBook.bookId)
    )
    // A success whose data is null is handled the same way as a failure.
    if (result is ApiResult.Success && result.value.data != null) {
        // Appends to the comments in the current state rather than to the state passed in, so
        // changes made during the request are kept.
        withState { current ->
            val comments = ArrayList<BookComment>()
            comments.addAll(current.comments)
            comments.addAll(result.value.data?.comments ?: emptyList())
            LogUtils.logVerbose("CommentViewModel", (result.value.data?.comments ?: emptyList()).toString())
            setState {
                // Comments without a user are dropped. Only an empty nextId ends paging; a null
                // nextId keeps hasMore true with nextId empty.
                copy(
                    comments = comments.filter { it.user != null },
                    hasMore = result.value.data?.nextId != "",
                    isRequest = false,
                    isError = false,
                    nextId = result.value.data?.nextId ?: "",
                )
            }
        }
    } else {
        // comments, hasMore and nextId stay unchanged, so a later call asks for the same page
        // again.
        setState { copy(isRequest = false, isError = true) }
    }
}
