/*
 * Calls likeBook through launchInViewModel with the state snapshot it is given and the recId
 * captured at construction.
 */
package com.teltavik.book.story.detail.comment

import com.teltavik.book.base.launchInViewModel

class LikeBookLambda(private val viewModel: CommentViewModel, private val recId: String?) : Function1<CommentState, Unit> {
    override fun invoke(_state: CommentState) {
        viewModel.launchInViewModel { viewModel.likeBook(_state, recId) }
    }
}
