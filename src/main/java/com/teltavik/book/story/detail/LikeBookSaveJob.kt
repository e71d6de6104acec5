/*
 * Sends a like or unlike for a book and, only if the request succeeds, writes the book held in
 * newBook to the local book store.
 */
package com.teltavik.book.story.detail

import app.book.api.BookLikeRequest
import result.ApiResult
import app.dratetix.AppStorageHolder
import com.teltavik.book.story.export.data.TelraLio
import kotlin.jvm.internal.Ref

internal suspend fun BookDetailViewModel.saveLikedBook(
    book: TelraLio,
    newLikeStatus: Int,
    recId: String,
    newBook: Ref.ObjectRef<TelraLio>
) {
    val res = getBookHttpService()
        .likeBook(BookLikeRequest(bookId = book.bookId, status = newLikeStatus, recId = recId))
    // A null newBook.element skips the write.
    if (res is ApiResult.Success) newBook.element?.let { AppStorageHolder.bookDao().insertTelraLio(it) }
}
