/*
 * Builds and queues the download for one book. The file name comes from an MD5 hash of the URL,
 * and the file is saved in the manager's directory. The book is written to the database in the
 * background, and the task is kept under the book's id. One listener made from start, retry,
 * connect, progress and end handlers goes to enqueue.
 */
package com.teltavik.book.base

import android.net.Uri
import com.liulishuo.okdownload.kotlin.listener.createListener1
import com.teltavik.book.story.export.data.DownloadBook
import com.liulishuo.okdownload.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dratetix.AppStorageHolder
import java.math.BigInteger
import java.security.MessageDigest

internal fun DownloadManager.startBookDownloadTask(url: String, book: DownloadBook) {
    //生产任务
    val scheme = url.substring(url.lastIndexOf("."))
    // file name: MD5 hex of the url, then "." and the extension
    val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray(Charsets.UTF_8))
    // toString(16) drops leading zeros, so padStart brings the result back to 32 hex digits; for
    // example, a digest starting with 0x0a would otherwise give 31 digits.
    val md5 = BigInteger(1, digest).toString(16).padStart(32, '0')
    val uri = Uri.fromFile(dir.value)
    val filename = "$md5.$scheme"
    val downloadTask = DownloadTask.Builder(url, uri).setFilename(filename).build()
    // Tag key 1 holds the book on the task.
    downloadTask.addTag(1, book)
    CoroutineScope(Dispatchers.IO).launch {
        AppStorageHolder.downloadBookDao.insertBook(book)
    }
    tasks[book.bookId] = downloadTask
    val downloadListener =
        createListener1(
            TaskStartListener(),
            TaskRetryListener(),
            TaskConnectedListener(),
            TaskProgressListener(),
            TaskEndListener(),
        )
    //更新监听器
    // The listener is attached before enqueue so no callback is missed.
    downloadTask.enqueue(downloadListener)
}
