/*
 * State reducer that marks a comment load as failed by clearing the request flag and setting the
 * error flag.
 */
package com.teltavik.book.story.detail

object CommentStateReset : (BookDetailState) -> BookDetailState {
    override fun invoke(state: BookDetailState): BookDetailState =
        state.copy(
            isRequestComment = false,
            getCommentError = true
        )
}
