/*
 * Loads the next page of a book's comments from the cursor in commentContent and appends it to the
 * comments already in state. With no cursor it resets and reloads from the start via
 * refreshCommentBody, and on failure or missing data it only clears isRequestComment.
 */
package com.teltavik.book.story.detail

import app.book.api.CommentMoreListRequest
import app.book.api.CommentMoreListResponse
import result.ApiResult
import com.teltavik.book.base.launch
import com.teltavik.book.story.export.data.BookComment

internal suspend fun BookDetailViewModel.fetchCommentList(bookId: String) {
    // No paging cursor yet: load the comments from the start instead.
    if (commentContent.isEmpty()) {
        setState { resetState(this) }
        launch { refreshCommentBody(bookId) }
        return
    }

    val res = getBookHttpService()
        .getMoreComments(CommentMoreListRequest(nextId = commentContent, bookId = bookId))
    if (res is ApiResult.Success && res.value.data != null) {
        withState {
            // Null entries in the current list are dropped, and the new page is appended after the
            // old comments.
            val newList = ArrayList<BookComment>(it.comments.filterNotNull())
            newList.addAll(res.value.data?.comments ?: emptyList())
            setState { applyComments(newList, res.value.data, this) }
            commentContent = res.value.data!!.nextId
        }
    } else {
        setState { resetState(this) }
    }
}

private fun applyComments(
    list: List<BookComment>,
    response: CommentMoreListResponse?,
    state: BookDetailState
): BookDetailState {
    // Comments with no user are removed from the whole merged list, old and new alike.
    val comments = list.filter { it.user != null }
    // A missing response gives a count of 0.
    val commentNum = response?.bookCommentNum ?: 0L
    // An empty nextId marks the last page and turns hasMoreComment off.
    val nextId = response?.nextId ?: ""
    return state.copy(
        comments = comments,
        bookCommentNum = commentNum,
        hasMoreComment = nextId != "",
        isRequestComment = false
    )
}

private fun resetState(state: BookDetailState): BookDetailState =
    state.copy(isRequestComment = false)
