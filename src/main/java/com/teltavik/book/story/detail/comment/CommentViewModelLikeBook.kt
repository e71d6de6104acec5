/*
 * Toggles the like on the comment screen's top book by sending the status from toggleLikeStatus()
 * to the server. On success it updates the like count and status in the view model state and in
 * the local book store. Any other result only posts a network-error toast.
 */
package com.teltavik.book.story.detail.comment

import result.ApiResult
import app.book.api.BookLikeRequest
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.strings.R
import app.dratetix.AppStorageHolder

internal suspend fun CommentViewModel.likeBook(state: CommentState, recId: String?) {
    when (bookHttpService.likeBook(
        BookLikeRequest(
            state.topBook.bookId, state.topBook.toggleLikeStatus(), recId
        )
    )) {
        is ApiResult.Success -> {
            // The toggled status is taken again after success. The count goes up by one when that
            // status is 1 and down by one otherwise.
            val likeStatus = state.topBook.toggleLikeStatus()
            val story = state.topBook.copy(
                likeCount = if (state.topBook.toggleLikeStatus() == 1) state.topBook.likeCount + 1 else state.topBook.likeCount - 1,
                likeStatus = likeStatus,
            )
            setState { copy(topBook = story) }
            // The updated book is saved to the store as well as to the screen state.
            AppStorageHolder.bookDao().updateTelraLio(story)
        }

        else -> {
            // State is left unchanged here, so the like icon and count keep their old values.
            postEffect(BaseEffect.ShowToast(R.string.network_error))
        }
    }
}
