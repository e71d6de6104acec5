/*
 * State reducer that applies a comment list response; a null response gives no comments and a
 * comment count of 0.
 */
package com.teltavik.book.story.detail

import app.book.api.CommentListResponse

class CommentStateUpdater(
    private val response: CommentListResponse?,
    private val isEmpty: Boolean
) : (BookDetailState) -> BookDetailState {
    /**
     * hasMoreComment counts the raw list before comments without a user are dropped, so 10
     * returned entries still signal more even if one is filtered out; isRequestComment stays true
     * only for a null or empty list with isEmpty false, as passed by the cache paths.
     */
    override fun invoke(state: BookDetailState): BookDetailState =
        state.copy(
            comments = (response?.getComments() ?: emptyList()).filter { it.user != null },
            bookCommentNum = response?.getBookCommentNum() ?: 0L,
            hasMoreComment = (response?.getComments() ?: emptyList()).size == 10,
            isRequestComment = response?.getComments().isNullOrEmpty() && !isEmpty,
            getCommentError = false
        )
}
