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
     * Stores the new status of the book off the main thread, then tells the observers of
     * [downloadStatus].
     */
    suspend fun updateStatus(status: Int, bookId: String) {
        withContext(Dispatchers.IO) {
            AppStorageHolder.downloadBookDao.updateStatus(status, bookId)
        }
        downloadStatus.postValue(bookId)
    }

    /**
     * The stored book of a download row; first is true when its chapter count differs from the
     * row's total, so the row has to be saved again.
     */
    fun lookup(bookId: String, book: DownloadBook): Pair<Boolean, TelraLio?> {
        val story = AppStorageHolder.bookDao().findTelraLio(bookId)
        return Pair(story != null && story.totalChapterCount.toLong() != book.total, story)
    }
}
