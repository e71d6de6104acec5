/*
 * Runs as a WorkManager coroutine worker that uploads the IDs of every locally collected book in
 * one bookshelf sync request. doWork delegates to doTask, which reads the IDs from the collect DAO
 * and reports true only when the API returns ApiResult.Success. A false result makes WorkManager
 * schedule a retry, and true finishes the work.
 */
package com.teltavik.book.story.main.bookshelf.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.book.api.SyncBookShelfRequest
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import network.ServiceCreator
import app.book.remote.BookApi
import result.ApiResult
import app.dratetix.AppStorageHolder

class BookShelfSyncWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    companion object {
        private val workManager = WorkManager.getInstance(AppContext.appContext)
    }

    private val bookHttpService by ServiceCreator(BookApi::class.java)

    override suspend fun doWork(): Result {
        return if (!doTask()) {
            LogUtils.d("BookShelfSyncWorker", "sync failed, retry")
            Result.retry()
        } else {
            LogUtils.d("BookShelfSyncWorker", "sync success")
            Result.success()
        }
    }

    private suspend fun doTask(): Boolean {
        return try {
            val cacheBooks = AppStorageHolder.collectDao().getAllBookIds()

            LogUtils.d("BookShelfSyncWorker", "doTask: $cacheBooks")
            val response = bookHttpService.syncBookshelf(SyncBookShelfRequest(cacheBooks))
            response is ApiResult.Success
        } catch (t: Throwable) {
            false
        }
    }
}
