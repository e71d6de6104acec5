/*
 * Records Cancel status for the book and writes 0 for both its total length and offset.
 */
package com.teltavik.book.base

import com.teltavik.book.story.export.data.DownloadBook
import app.dratetix.AppStorageHolder

internal fun notifyCancel(book: DownloadBook) {
    AppStorageHolder.downloadBookDao.updateProgress(0, book.bookId, 0, DownloadStatus.Cancel.status)
}
