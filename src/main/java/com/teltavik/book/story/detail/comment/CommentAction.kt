/*
 * Fixed set of comment-screen intents, each handled by one branch of
 * CommentViewModel.handleAction.
 */
package com.teltavik.book.story.detail.comment

import com.teltavik.book.story.export.data.TelraLio

sealed class CommentAction {
    data object RefreshComment : CommentAction()

    data object LoadMoreComment : CommentAction()

    data class BindTopBook(val book: TelraLio) : CommentAction()
    data class LikeBookAction(val recId: String? = "") : CommentAction()
}
