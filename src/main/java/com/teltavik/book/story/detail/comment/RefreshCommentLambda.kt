/*
 * Calls refreshComment through launchInViewModel with the state snapshot it is given.
 */
package com.teltavik.book.story.detail.comment

import com.teltavik.book.base.launchInViewModel

class RefreshCommentLambda(private val viewModel: CommentViewModel) : Function1<CommentState, Unit> {
    override fun invoke(_state: CommentState) {
        viewModel.launchInViewModel { viewModel.refreshComment(_state) }
    }
}
