/*
 * Sets the book's status to Connected; unlike updateProgress, it passes no length or offset.
 */
package com.teltavik.book.base

import com.teltavik.book.story.export.data.DownloadBook
import app.dratetix.AppStorageHolder

internal fun notifyConnected(book: DownloadBook) {
    AppStorageHolder.downloadBookDao?.updateStatus(DownloadStatus.Connected.status, book.bookId)
}
