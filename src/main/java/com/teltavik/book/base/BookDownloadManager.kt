/*
 * Keeps whole-book chapter downloads in the download table and reports on them through two
 * LiveData fields. downloadBook checks with the server, saves the book and its row, marks the row
 * DOWNLOADING and starts the chapter loop. updateStatus writes a new status and restarts the loop
 * only for DOWNLOADING. Both post the book id to downloadStatus, and lookup lets the download
 * screens compare a row with its stored book.
 */
package com.teltavik.book.base

import androidx.lifecycle.MutableLiveData
import app.dratetix.AppStorageHolder
import com.teltavik.book.story.export.data.DownloadBook
import com.teltavik.book.story.export.data.TelraLio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Whole-book chapter downloads: the status codes kept in DownloadBook.status and what the
 * download screens observe.
 */
object BookDownloadManager {

    /**
     * Codes stored in DownloadBook.status. A new row's default, 0, counts as downloading.
     */
    enum class DownloadStatus(val status: Int) {
        DOWNLOADING(0),
        PAUSE(1),
        FAILED(2)
    }

    /** Each handled chapter as (book, zero-based chapter index); a failed book carries FAILED. */
    val downloadProgress = MutableLiveData<Pair<DownloadBook, Int>>()

    /** The id of the last book whose status was changed through [updateStatus]. */
    val downloadStatus = MutableLiveData<String>()

    /**
     * Downloads every chapter of the book in the background, past the screen that asked: the
     * server first checks that the book may be downloaded (a refusal shows the download limit),
     * then the book and its download row are stored and the chapters fetched from the row's
     * offset, each one reported through MultiCaseFunction2 case 0. With showTip the user is told
     * at once that the book was added to the downloads.
     */
    /** The reader's name for [downloadBook]. */
    fun download(book: TelraLio, showTip: Boolean, activity: androidx.fragment.app.FragmentActivity) =
        downloadBook(book, showTip, activity)

    fun downloadBook(book: TelraLio, showTip: Boolean, activity: androidx.fragment.app.FragmentActivity) {
        // The tip is shown before the server check, so a refused book shows this toast first and
        // then the download limit.
        if (showTip) {
            com.evdetro.framework.core.utils.ToastUtils.showToast(
                activity, activity.getString(com.teltavik.book.strings.R.string.download_add_success)
            )
        }
        launchInProcess(Dispatchers.IO) {
            val storyService = app.tab.ServiceLocator.storyService
            // Any result other than 200 stops here, before the book or any row is written.
            if (storyService.loadComments(book.bookId) != 200) {
                com.evdetro.framework.core.utils.ToastUtils.show(com.teltavik.book.strings.R.string.download_limit)
                return@launchInProcess
            }
            AppStorageHolder.bookDao().insertTelraLio(book)
            // An existing row is reused with its offset, so a second request resumes instead of
            // restarting; a new row begins with status DOWNLOADING and total set to the book's
            // chapter count.
            val row = AppStorageHolder.downloadBookDao.getBook(book.bookId)
                ?: DownloadBook(
                    bookId = book.bookId,
                    status = DownloadStatus.DOWNLOADING.status,
                    total = book.totalChapterCount.toLong(),
                    time = System.currentTimeMillis()
                ).also { AppStorageHolder.downloadBookDao.insertBook(it) }
            // Asked again, a paused or failed row downloads again (the chapter loop reads the status).
            AppStorageHolder.downloadBookDao.updateStatus(DownloadStatus.DOWNLOADING.status, book.bookId)
            downloadStatus.postValue(book.bookId)
            storyService.loadDiscoveryData(book.bookId, row.offset.toInt(), MultiCaseFunction2(row, 0))
        }
    }

    /**
     * Stores the new status of the book off the main thread, then tells the observers of
     * [downloadStatus]. A pause stops the chapter loop before its next chapter; a resume runs it
     * again from the row's stored offset.
     */
    suspend fun updateStatus(status: Int, bookId: String) {
        // The caller suspends until the new status is stored, so the value posted below comes
        // after that write.
        withContext(Dispatchers.IO) {
            AppStorageHolder.downloadBookDao.updateStatus(status, bookId)
            val row = AppStorageHolder.downloadBookDao.getBook(bookId)
            // Only DOWNLOADING restarts the loop; the row is read after the update, so it already
            // holds that status, and a book without a row starts nothing. launchInProcess lets the
            // loop outlive this call.
            if (status == DownloadStatus.DOWNLOADING.status && row != null) launchInProcess(Dispatchers.IO) {
                app.tab.ServiceLocator.storyService.loadDiscoveryData(bookId, row.offset.toInt(), MultiCaseFunction2(row, 0))
            }
        }
        downloadStatus.postValue(bookId)
    }

    /** After a login the user's own database is open: the download screens reload their rows. */
    fun onLogin() {
        downloadStatus.postValue("")
    }

    /**
     * The stored book of a download row; first is true when its chapter count differs from the
     * row's total, so the row has to be saved again.
     */
    fun lookup(bookId: String, book: DownloadBook): Pair<Boolean, TelraLio?> {
        val story = AppStorageHolder.bookDao().findTelraLio(bookId)
        // First is false when the book is missing; e.g. a row with total 120 and a stored book of
        // 125 chapters gives (true, book), and one of 120 gives (false, book).
        return Pair(story != null && story.totalChapterCount.toLong() != book.total, story)
    }
}
