/*
 * Writes the latest byte counts with Progress status; for example, 40% done is totalLength 1000
 * and currentOffset 400.
 */
package com.teltavik.book.base

import com.teltavik.book.story.export.data.DownloadBook
import app.dratetix.AppStorageHolder

internal fun notifyProgress(book: DownloadBook, totalLength: Long, currentOffset: Long) {
    AppStorageHolder.downloadBookDao?.updateProgress(totalLength, book.bookId, currentOffset, DownloadStatus.Progress.status)
}
