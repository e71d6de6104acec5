/*
 * Starts loading the next comment page only while the state reports more comments; otherwise the
 * call does nothing.
 */
package com.teltavik.book.story.detail

import kotlinx.coroutines.launch

/** When hasMoreComment, launches loadMoreComment coroutine. */
class LoadMoreCommentReducer(
    private val viewModel: BookDetailViewModel,
    private val commentId: String
) : (BookDetailState) -> Unit {
  override fun invoke(state: BookDetailState) {
    if (state.hasMoreComment) {
      viewModel.viewModelScope.launch { viewModel.loadMoreComment(commentId) }
    }
  }
}
