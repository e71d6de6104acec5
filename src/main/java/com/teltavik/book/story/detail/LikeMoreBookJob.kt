/*
 * Toggles the like status of one related book on the server and, on success, replaces that book in
 * relatedBook with a copy whose like count moves by one.
 */
package com.teltavik.book.story.detail

import app.book.api.BookLikeRequest
import result.ApiResult
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.LikeStatus

internal suspend fun BookDetailViewModel.likeMoreBook(
    likeStatus: Int,
    bookId: String,
    recId: String,
    state: BookDetailState,
    pos: Int
) {
    // Any status other than LIKED toggles to LIKED.
    val newLikeStatus =
        if (likeStatus == LikeStatus.LIKED.status) LikeStatus.UNLIKED.status else LikeStatus.LIKED.status
    val res = getBookHttpService()
        .likeBook(BookLikeRequest(bookId, newLikeStatus, recId))
    if (res is ApiResult.Success) {
        val newState = ArrayList(state.relatedBook)
        // A position past the end is moved back one, so pos 5 with 5 books becomes index 4.
        val newPos = if (pos >= newState.size) pos - 1 else pos
        var book = newState[newPos].copy()
        book = if (newLikeStatus == LikeStatus.LIKED.status)
            book.copy(likeCount = book.likeCount + 1, likeStatus = newLikeStatus)
        else
            book.copy(likeCount = book.likeCount - 1, likeStatus = newLikeStatus)
        newState[newPos] = book
        setState { applyList(newState, this) }
    }
}

internal fun applyList(
    list: List<TelraLio>,
    state: BookDetailState
): BookDetailState =
    state.copy(relatedBook = list)
