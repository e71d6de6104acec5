/*
 * Runs as a WorkManager job that, for the given book ids, downloads any chapter lists newer than
 * what is stored locally and prefetches text for early chapters that cost nothing or are already
 * paid. enqueue schedules one unique request per id with unmetered-network and storage-not-low
 * constraints, and cancel stops it by the same name. doWork reads the ids and hands them to
 * doTask, which checks the network and settings, then handles the books one by one. Chapter text
 * itself is fetched by downloadChapterText.
 */
package com.teltavik.book.story.preload

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import app.book.api.ChapterListRequest
import app.book.remote.BookHttpService

import result.ApiResult
import com.teltavik.book.story.export.data.Chapter
import app.dratetix.AppStorageHolder
import app.prefs.UserProfileProvider
import com.evdetro.framework.core.utils.AppContext

import kotlinx.coroutines.delay

import network.ServiceCreator

class BookChapterPreloadWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    private val bookHttpService: BookHttpService by ServiceCreator(BookHttpService::class.java)

    override suspend fun doWork(): Result {
        // The ids arrive as an array under "book_ids", as written by enqueue; a missing key or a
        // value of another type casts to null and the job ends.
        val bookIds = inputData.keyValueMap["book_ids"] as? Array<String>
        if (bookIds.isNullOrEmpty()) return Result.success()
        doTask(bookIds)
        // Success is reported whatever doTask returns, so WorkManager never retries this job.
        return Result.success()
    }

    private suspend fun doTask(bookIds: Array<String>?): Boolean {
        var preloaded = false
        try {

            val connectivityManager = AppContext.context().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val networkInfo = connectivityManager?.activeNetworkInfo
            // With no connected network the type is -1, so isWifi is false.
            val type = if (networkInfo != null && networkInfo.isConnected) networkInfo.type else -1
            val isWifi = type == ConnectivityManager.TYPE_WIFI
            val userProfile = UserProfileProvider()
            // Preloading continues only when mobile data is allowed in the settings or the active
            // network is WiFi. Otherwise the run returns false before touching storage.
            if (!userProfile.isEnableMobileData && !isWifi) return false

            for (bookId in bookIds.orEmpty()) {
                // A book missing from storage ends the whole run with true, and later ids are not
                // visited.
                val story = AppStorageHolder.bookDao().findTelraLio(bookId) ?: return true
                val chapter: Chapter? = AppStorageHolder.chapterDao().getLatestChapter(bookId)
                // With no stored chapters the version is 0, so the full list is requested. If the
                // book's latestChapterVersion is 12 and the newest stored chapter has version 9,
                // chapters after version 9 are requested; at 12 the run stops.
                val version = chapter?.version ?: 0L
                if (story.latestChapterVersion <= version) return true //chapters have been updated
                val result = bookHttpService.getChapterList(ChapterListRequest(bookId, version))
                if (result is ApiResult.Success) {
                    val list = result.value.data
                    if (list != null) {
                        try {
                            // Insert failures are ignored and processing continues.
                            AppStorageHolder.chapterDao().insertChapters(list)
                        } catch (throwable: Throwable) {
                        }
                        // Read after the first insert but before the renumbered one, so these rows
                        // still carry the chapterIndex values stored earlier.
                        val old = AppStorageHolder.chapterDao().getChapters(bookId)
                        // chapterIndex becomes the position in the response, so the third item
                        // gets 2.
                        val newList = list.mapIndexed { index, item -> item.copy(chapterIndex = index) }
                        try {
                            AppStorageHolder.chapterDao().insertChapters(newList)
                        } catch (throwable: Throwable) {
                        }

                        // Only the first chapters that are free or already paid are fetched ahead
                        for (item in old) {
                            // The loop ends at the first row whose chapterIndex exceeds 5, and
                            // rows after it are not checked.
                            if (item.chapterIndex > 5) break
                            // Priced chapters are skipped unless paid; chapters with payCoin 0
                            // count as free.
                            if (!item.isPayed() && item.payCoin > 0) continue
                            val chapText = AppStorageHolder.chapterTextDao().query(story.bookId, item.chapterId)
                            if (chapText == null) {
                                // autoPay is true for any priced chapter, and then
                                // downloadChapterText returns without a request.
                                downloadChapterText(story.bookId, item.chapterId, item.payCoin > 0)
                                delay(100)
                            }
                        }
                    }
                    // Set after any successful response, even if its data was null.
                    preloaded = true
                }
                // Pauses between books.
                delay(100)
            }

        } catch (e: Exception) {
            // Any failure ends preloading with the progress made so far
        }
        return preloaded
    }

    private suspend fun downloadChapterText(bookId: String, chapterId: String, autoPay: Boolean): Boolean {

        // Priced chapters are never downloaded here.
        if (autoPay) return false

        val result = bookHttpService.getChapterText(bookId, chapterId, false)
        if (result is ApiResult.Success) {
            val data = result.value.data
            if (data != null) {
                data.toString()
                AppStorageHolder.chapterTextDao().saveChapterText(data)
            }
        }
        // Returns true even when the request failed or returned no data.
        return true
    }

    companion object {

        fun enqueue(id: String, bookIds: List<String>) {
            try {

                bookIds.toString()
                // Stored as an array so that the cast in doWork matches.
                val inputData = workDataOf("book_ids" to bookIds.toTypedArray())

                val constraints = Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.UNMETERED)
                        .setRequiresStorageNotLow(true)
                        .build()

                val worker = OneTimeWorkRequest.Builder(BookChapterPreloadWorker::class.java).apply {
                    setInputData(inputData)
                    setConstraints(constraints)
                }.build()
                // REPLACE cancels pending or running work with the same name. The id is part of
                // that name, so requests with different ids do not replace each other.
                WorkManager.getInstance(AppContext.context()).enqueueUniqueWork("book_preload_worker_$id", ExistingWorkPolicy.REPLACE, listOf(worker))
            } catch (e: Throwable) {
                Log.e("BookChapterPreloadWorker", "start id=$id, workName=${"book_preload_worker"} error, e:", e)
            }

        }

        @SuppressLint("LongLogTag")
        fun cancel(id: String) {
            try {
                // Uses the same unique name that enqueue builds from the id.
                WorkManager.getInstance(AppContext.context()).cancelUniqueWork("book_preload_worker_$id")
            } catch (e: Exception) {
                Log.e("BookChapterPreloadWorker", "stop book detail preload works, e:", e)
            }
        }

    }
}
