/*
 * Reducer that replaces the comment state with one loaded page and clears the request and error
 * flags.
 */
package com.teltavik.book.story.detail.comment

import app.book.api.CommentListResponse

class CommentPageUpdater(
    val page: CommentListResponse?
) : Function1<CommentState, CommentState> {

    override fun invoke(state: CommentState): CommentState {
        // Comments without a user are dropped, and a null page yields an empty list.
        val comments = (page?.comments ?: emptyList())
            .filter { it.user != null }

        val hasMore = page?.nextId != ""
        val nextId = page?.nextId ?: ""

        return state.copy(
            comments = comments,
            hasMore = hasMore,
            isRequest = false,
            isError = false,
            nextId = nextId,
        )
    }
}
