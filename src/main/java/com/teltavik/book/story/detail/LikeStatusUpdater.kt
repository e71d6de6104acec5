/*
 * Reducer that applies a like or unlike to the detail book. It also stores the new copy in a
 * shared Ref, so code holding that Ref can read the result.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.LikeStatus
import kotlin.jvm.internal.Ref

class LikeStatusUpdater(
    private val stateRef: Ref.ObjectRef<TelraLio>,
    private val status: Int,
    private val story: TelraLio
) : (BookDetailState) -> BookDetailState {

    override fun invoke(state: BookDetailState): BookDetailState {
        // Any status other than LIKED counts as an unlike. For example, likeCount 10 becomes 11 on
        // LIKED and 9 otherwise.
        val detailInfo = if (status == LikeStatus.LIKED.status) {
            story.copy(
                likeCount = story.likeCount + 1,
                likeStatus = status
            )
        } else {
            // Counts derive from `story`, not state.detailInfo, so repeated calls give the same
            // result.
            story.copy(
                likeCount = story.likeCount - 1,
                likeStatus = status
            )
        }
        stateRef.element = detailInfo
        return state.copy(detailInfo = detailInfo)
    }
}
