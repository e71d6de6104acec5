/*
 * Two like paths chosen by kind. Kind 0 starts likeMoreBook on the IO dispatcher with the current
 * state. Any other kind handles a fragment's like click: it sends a like statistic only when the
 * book is not yet liked, sends LikeBook to the view model with the current status, and then sends
 * a click statistic.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.story.export.data.LikeStatus
import com.teltavik.book.story.stat.BookDetailActionStatEvent
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.teltavik.book.story.detail.BookDetailAction.LikeBook

/**
 * Cluster of like lambdas:
 *
 *   LikeActionHandler(viewModel, kind=0)   — launch likeMoreBook
 *   LikeActionHandler(fragment, kind=1)    — like click: analytics + dispatch LikeBook
 */
class LikeActionHandler(
    private val owner: Any,
    private val kind: Int,
) : (Any) -> Any {
  override fun invoke(p1: Any): Any =
      when (kind) {
        0 -> {
          val state = p1 as BookDetailState
          val vm = owner as BookDetailViewModel
          // The zeros and empty strings are fixed arguments, and the state is the one read when
          // this lambda runs.
          vm.viewModelScope.launch(Dispatchers.IO) { vm.likeMoreBook(0, "", "", state, 0) }
          Unit
        }
        else -> {
          val state = p1 as BookDetailState
          val fragment = owner as BookInfoFragment
          // With no detail loaded, the click sends no statistics and no action.
          val detail = state.detailInfo ?: return Unit
          val likeStatus = detail.likeStatus
          // Check if book is already liked
          if (likeStatus != LikeStatus.LIKED.status) {
            val stat = RecommendFeedbackStatEvent(CommonEventValue.Feedback.LIKE)
            stat.itemIdKey.set(fragment.bookId)
            stat.recIdKey.set(fragment.recId)
            stat.fromKey.set(fragment.from)
            stat.genderKey.set(fragment.gender)
            stat.typeKey.set(RecommendFeedbackStatEvent.Type.BOOK)
            stat.send()
          }
          // LikeBook is sent whether or not the book is already liked. LikeBookReducer then
          // reverses the status, so a second click unlikes the book.
          fragment.viewModel.handleAction(LikeBook(fragment.recId, likeStatus))
          val actionStat = BookDetailActionStatEvent(CommonEventValue.Action.CLICK)
          actionStat.btnKey.set(BookDetailActionStatEvent.Btn.LIKE)
          actionStat.extraKey.set(actionStat.extraKey)
          actionStat.send()
          Unit
        }
      }
}
