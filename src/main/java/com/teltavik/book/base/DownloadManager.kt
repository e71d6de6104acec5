/*
 * Shared state for book file downloads. dir is a Lazy, so callers read dir.value, and the first
 * read creates the book folder under filesDir. tasks is a plain HashMap keyed by book id.
 */
package com.teltavik.book.base

import com.evdetro.framework.core.utils.AppContext
import com.liulishuo.okdownload.DownloadTask
import java.io.File

/** Listeners of a book file download, in the order createListener1 takes them. */
typealias TaskStartListener = DownloadTaskHandler
typealias TaskRetryListener = DownloadResumeFailHandler
typealias TaskConnectedListener = DownloadStartHandler
typealias TaskProgressListener = DownloadOffsetHandler
typealias TaskEndListener = DownloadEndHandler

/**
 * Book file downloads through okdownload: the folder the files are stored in and the running task
 * of each book, by book id.
 */
object DownloadManager {
    /** Created on first use inside the app's private files. */
    val dir = lazy { File(AppContext.appContext.filesDir, "book").apply { mkdirs() } }

    val tasks = HashMap<String, DownloadTask>()
}
