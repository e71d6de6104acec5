/*
 * Marks the book's download as Error and writes 0 for its total length and offset.
 */
package com.teltavik.book.base

import com.teltavik.book.story.export.data.DownloadBook
import app.dratetix.AppStorageHolder

internal fun notifyError(book: DownloadBook) {
    AppStorageHolder.downloadBookDao.updateProgress(0, book.bookId, 0, DownloadStatus.Error.status)
}
