/*
 * Marks a book as collected. It saves the book locally if it is missing and adds a collect record.
 * It then flips the screen state to collected and sends the shelf request to the server.
 */
package com.teltavik.book.story.detail

import app.book.api.AddShelfRequest
import com.teltavik.book.story.export.data.TelraLioCollect
import app.dratetix.AppStorageHolder
import kotlinx.coroutines.CoroutineScope

// ---- 加入书架 ----
private fun BookDetailViewModel.markCollected(state: BookDetailState): BookDetailState {
    return state.copy(isCollected = true)
}

/**
 * Requires state.detailInfo to be non-null; each !! throws otherwise.
 */
private suspend fun BookDetailViewModel.collectBookToShelf(state: BookDetailState, recId: String) {
    // 本地没有该书时先保存
    val exist = AppStorageHolder.bookDao().findTelraLio(state.detailInfo!!.bookId)
    if (exist == null) {
        AppStorageHolder.bookDao().insertTelraLio(state.detailInfo!!)
    }
    AppStorageHolder.collectDao().insert(TelraLioCollect(bookId = state.detailInfo!!.bookId))

    // Reduces the current state through this, not the passed snapshot, so only isCollected
    // changes; the flag is set before the server call, whose result is not checked.
    setState { markCollected(this) }
    bookHttpService.addToBookshelf(AddShelfRequest(bookId = state.detailInfo!!.bookId, recId = recId))
}

/** The collect request of [viewModel] as a coroutine block, for the view model's request launcher. */
internal fun collectBook(
    state: BookDetailState, viewModel: BookDetailViewModel, recId: String
): suspend CoroutineScope.() -> Unit = { viewModel.collectBookToShelf(state, recId) }
