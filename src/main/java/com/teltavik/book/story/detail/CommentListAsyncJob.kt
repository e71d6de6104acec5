/*
 * Marks comments as loading, then fetches the next comment page on the IO dispatcher without
 * waiting for it.
 */
package com.teltavik.book.story.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun BookDetailViewModel.getCommentListAsync(bookId: String) {
    setState { copy(isRequestComment = true) }
    viewModelScope.launch(Dispatchers.IO) { fetchCommentList(bookId) }
}
