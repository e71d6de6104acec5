/*
 * Marks the book End and stores the task's file as a file URI string; a null file throws.
 */
package com.teltavik.book.base

import android.net.Uri
import com.teltavik.book.story.export.data.DownloadBook
import com.liulishuo.okdownload.DownloadTask
import app.dratetix.AppStorageHolder

internal fun notifyEnd(book: DownloadBook, task: DownloadTask) {
    AppStorageHolder.downloadBookDao.updateEnd(DownloadStatus.End.status, book.bookId, Uri.fromFile(task.file!!).toString())
}
