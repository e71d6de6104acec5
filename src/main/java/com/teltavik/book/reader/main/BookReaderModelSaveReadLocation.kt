/*
 * Records where the reader stopped: the open book, chapter and page go to the history table, a
 * profile flag is raised and the app settings keep the book as the last one read.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.TelraLioHistory
import com.evdetro.framework.core.utils.LogUtils
import app.dratetix.AppStorageHolder
import app.prefs.UserProfileProvider
import storage.AppSettings

/**
 * Reads the model's current state through withState; no state field is changed.
 */
internal fun BookReaderModel.saveReadLocation() = withState { it.saveLocation() }

/**
 * Returns without saving when book, chapter or page is null; a partial position is never recorded.
 */
private fun BookReaderState.saveLocation() {
    val book = bookInfo ?: return
    val chapter = currentReadChapter ?: return
    val page = currentReadChapterPage ?: return
    val history = TelraLioHistory(
        bookId = book.bookId,
        latestReadChapter = chapter,
        latestReadChapterPage = page,
    )
    LogUtils.d(history.toString())
    // Updates the existing row for this bookId, otherwise inserts one, so each book keeps a single
    // history entry.
    if (AppStorageHolder.historyDao().findById(book.bookId) != null) {
        AppStorageHolder.historyDao().update(history)
    } else {
        AppStorageHolder.historyDao().insert(history)
    }
    // Set only after a full position was stored, because each early return above skips it.
    UserProfileProvider.hasSavedLocation = true
    // Stores a copy of the book carrying the chosen chapter and page.
    AppSettings().lastReadBook = book.copy(
        latestReadChapter = chapter,
        latestReadChapterPage = page
    )
}
