/*
 * Reverses a book's like status: it writes the new status to state through LikeStatusUpdater, then
 * saves it on the IO dispatcher. For example, kind equal to LIKED.status gives UNLIKED.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.LikeStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/** Launches likeBook with computed new like status. */
class LikeBookReducer(
    private val kind: Int,
    private val viewModel: BookDetailViewModel,
    private val bookId: String
) : (BookDetailState) -> Unit {
  override fun invoke(state: BookDetailState) {
    val detail = state.detailInfo ?: return
    // Toggle logic: if current == LIKED -> set UNLIKED, else set LIKED
    val newStatus =
        (if (kind == LikeStatus.LIKED.status) LikeStatus.UNLIKED else LikeStatus.LIKED)
            .status
    // The same empty Ref goes to both the state updater and the save coroutine, so both see
    // whatever value is put into it.
    val service = Ref.ObjectRef<TelraLio>()

    viewModel.setState(LikeStatusUpdater(service, newStatus, detail))
    viewModel.viewModelScope.launch(
        Dispatchers.IO,
        block = { viewModel.saveLikedBook(detail, newStatus, bookId, service) }
    )
  }
}
