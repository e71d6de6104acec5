/*
 * Saves the open book to the shelf: the book row and a collect row are written locally, the user
 * sees a toast and the state is flagged as on the shelf, and only then is the server told the book
 * and recommendation ids.
 */
package com.teltavik.book.reader.main

import app.book.api.AddShelfRequest
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.story.export.data.TelraLioCollect
import com.teltavik.book.strings.R as BaseR
import com.evdetro.framework.core.utils.LogUtils
import app.dratetix.AppStorageHolder
import result.ApiResult

/**
 * Local writes, the toast and the on-shelf flag all happen before the server call, so the book
 * shows as shelved even when the request fails.
 */
internal suspend fun BookReaderModel.saveBookShelf(bookId: String, recId: String) {
    withState { it.addToShelf(bookId) }
    // A collect row is inserted on every call, even when the book row was already stored.
    AppStorageHolder.collectDao().insert(
        TelraLioCollect(bookId = bookId)
    )
    postEffect(BaseEffect.ShowToast(BaseR.string.book_shelf_added))
    // markOnShelf sets isOnShelf, which the one-argument copy in the reader helpers maps to
    // isCollected.
    setState { markOnShelf() }

    // The request result changes nothing locally; both branches only log.
    val result = getBookHttpService().addToBookshelf(
        AddShelfRequest(
            bookId = bookId,
            recId = recId,
        )
    )
    if (result is ApiResult.Success<*>) {
        LogUtils.d("addbookshelf")
    } else {
        LogUtils.d("addbookshelf")
    }
}

private fun BookReaderState.markOnShelf(): BookReaderState {
    return copy(isOnShelf = true)
}

/**
 * Does nothing when bookInfo is null, and skips saving a book already stored under bookId.
 */
private fun BookReaderState.addToShelf(bookId: String) {
    val book = bookInfo ?: return
    if (AppStorageHolder.bookDao().findTelraLio(bookId) == null) {
        AppStorageHolder.bookDao().insertTelraLio(book)
    }
}
