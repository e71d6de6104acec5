/*
 * Stores the Other status for the book, with its length and offset set to zero.
 */
package com.teltavik.book.base

import com.teltavik.book.story.export.data.DownloadBook
import app.dratetix.AppStorageHolder

internal fun notifyOther(book: DownloadBook) {
    AppStorageHolder.downloadBookDao.updateProgress(0, book.bookId, 0, DownloadStatus.Other.status)
}
