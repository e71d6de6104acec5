/*
 * Starts the comment page load and suspends only until that load has been launched, not until it
 * finishes.
 */
package com.teltavik.book.story.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal suspend fun BookDetailViewModel.loadMoreComment(bookId: String) {
    viewModelScope.async(Dispatchers.IO) { getCommentListAsync(bookId) }.await()
}
