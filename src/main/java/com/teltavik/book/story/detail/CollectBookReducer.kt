/*
 * Records that a book was collected by posting a collect bus event and a favourite statistic, then
 * starts the collect request with the state seen at this call.
 */
package com.teltavik.book.story.detail

import bus.BookCollectEvent
import bus.EventDispatcher
import com.teltavik.book.base.launchInViewModel as launchRequest
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue

/** Reports the collect feedback and launches the collectBook coroutine. */
class CollectBookReducer(
    private val viewModel: BookDetailViewModel,
    private val bookId: String
) : (BookDetailState) -> Unit {
  override fun invoke(state: BookDetailState) {
    // With no detail loaded, no event, statistic or request is made.
    val detail = state.detailInfo ?: return
    val itemId = detail.bookId

    EventDispatcher.post(BookCollectEvent(itemId, 1))
    val stat = RecommendFeedbackStatEvent(CommonEventValue.Feedback.FAV)
    stat.itemIdKey.set(state.detailInfo!!.bookId)
    stat.recIdKey.set(bookId)
    stat.typeKey.set(RecommendFeedbackStatEvent.Type.BOOK)
    stat.send()

    viewModel.launchRequest(block = collectBook(state, viewModel, bookId))
  }
}
