/*
 * Runs a WorkManager job that sends the locally stored FCM push token to the server. The job asks
 * WorkManager to retry whenever sending returns false or throws. When no token is stored, the job
 * counts as finished.
 */
package com.teltavik.book.base.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import com.teltavik.book.base.push.manager.PushTokenReporterHolder
import com.evdetro.framework.core.utils.AppContext
import app.prefs.UserProfileProvider

// Worker: 执行单个上报任务
class NetworkSyncWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        return if (doTask()) Result.success() else Result.retry()
    }

    suspend fun doTask(): Boolean {
        return try {
            // A missing or empty token is treated as success, so the work is not rescheduled.
            if (UserProfileProvider().fcmToken.isNullOrEmpty()) return true
            PushTokenReporterHolder.instance.value.reportFCMTokenFromLocal(UserProfileProvider().fcmToken!!)
        } catch (e: Throwable) {
            // Any Throwable becomes false here, which doWork turns into a retry.
            false
        }
    }

    companion object {
        /**
         * Resolved once, when the companion is first accessed, from the application context.
         */
        @JvmField
        val workManager: WorkManagerImpl = WorkManagerImpl.getInstance(AppContext.appContext)
    }
}
