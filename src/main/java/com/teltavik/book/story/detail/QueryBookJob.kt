/*
 * Reads a book from the local store, tags it with the given recId and stores it as detailInfo; a
 * missing book leaves state unchanged.
 */
package com.teltavik.book.story.detail

import app.dratetix.AppStorageHolder
import com.teltavik.book.story.export.data.TelraLio

internal suspend fun BookDetailViewModel.queryBook(bookId: String, recId: String) {
    AppStorageHolder.bookDao().findTelraLio(bookId)?.copy(recId = recId)?.let { story ->
        setState { applyStory(story, this) }
    }
}

internal fun applyStory(story: TelraLio, state: BookDetailState): BookDetailState =
    state.copy(detailInfo = story)
