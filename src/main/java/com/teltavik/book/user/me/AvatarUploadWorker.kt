/*
 * Uploads a cropped avatar image in the background through WorkManager. enqueue turns the shared
 * URI into a file path and queues one work request carrying it, and doWork reads that path and
 * runs doTask. doTask asks the user API for an upload URL for the path, PUTs the file there with
 * OkHttp, then asks the API to use the returned file id as the avatar. On success it writes the
 * returned profile into AccountPrefs, the repository cache and UserService2. Any false result from
 * doTask makes WorkManager run the work again.
 */
package com.teltavik.book.user.me

import android.content.Context
import android.net.Uri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.teltavik.book.user.api.UserApi
import com.teltavik.book.user.repository.UserRepository
import com.teltavik.book.user.service.UserService2
import com.evdetro.framework.core.utils.LogUtils
import fileutils.FileUtils
import network.ServiceCreator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import result.ApiResult
import app.model.request.AuthUrlRequest
import app.model.request.UpdateAvatarRequest
import user.store.AccountPrefs
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

class AvatarUploadWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    private val userRepository by lazy { UserRepository() }

    private val userApi by ServiceCreator(UserApi::class.java)
    /**
     * Set at the start of each doWork and read by doTask, so doTask depends on doWork having run
     * first.
     */
    private var filePath: String = ""

    companion object {
        /** Uploads a cropped avatar: a file of the avatar directory, as the file provider shares it. */
        fun enqueue(context: Context, uri: Uri) {
            // Only the URI's last segment is kept, so a URI ending in "a.jpg" becomes "a.jpg"
            // inside the avatar directory.
            val path = File(AvatarFileUtils.getAvatarDir(), uri.lastPathSegment.orEmpty()).absolutePath
            val request = OneTimeWorkRequestBuilder<AvatarUploadWorker>()
                .setInputData(workDataOf("file_path" to path))
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    val attemptCount = AtomicInteger()
    val httpClient = OkHttpClient()

    override suspend fun doWork(): Result {
        // Missing input data gives an empty path rather than failing here.
        filePath =inputData.getString("file_path") ?:""

        // After ten runs of this work the work is reported as success, so WorkManager stops
        // rescheduling it. The avatar is not updated in that case.
        if (runAttemptCount >= 10) {
            LogUtils.logVerbose("AvatarUploadWorker", "retry limit reached")
            return Result.success()
        }

        if (!doTask()) {
            // WorkManager reschedules the work with its backoff policy and increments
            // runAttemptCount, which feeds the limit check above.
            return Result.retry()
        }
        return Result.success()
    }

    // Requests an upload URL, PUTs the file there, then sets it as the avatar.
    private suspend fun doTask(): Boolean {
        when (val result = userApi.getAuthUrls(AuthUrlRequest(listOf(filePath)))) {
            is ApiResult.Failure -> {
                LogUtils.logError("AvatarUploadWorker", result.error.toString())
                return false
            }

            is ApiResult.Success -> {
                // A null data list counts as a failed attempt and leads to a retry.
                val list = result.value.data?.toMutableList()
                if (list == null) return false
                LogUtils.logVerbose("AvatarUploadWorker", list.toString())
                // Only one path was requested, so only the first entry's upload URL and id are
                // used.
                val first = list.first()
                LogUtils.logVerbose("AvatarUploadWorker", first.toString())
                val uploadUrl = first.uploadUrl
                val fileId = first.id

                val uploadResult = try {
                    val file = FileUtils.getFileByPath(filePath)
                    if (file == null || !file.exists()) {
                        LogUtils.logVerbose("AvatarUploadWorker", "file not found")
                    }
                    // No media type is passed, so the PUT body carries the raw file bytes without
                    // a content type.
                    val requestFile = File(filePath).asRequestBody(null)
                    val request = Request.Builder()
                        .url(uploadUrl)
                        .put(requestFile)
                        .build()
                    // The call blocks the worker's coroutine until the response arrives. Closing
                    // the body releases the connection.
                    val response = httpClient.newCall(request).execute()
                    response.body?.close()
                    LogUtils.logVerbose("AvatarUploadWorker", "upload finished")
                    response.isSuccessful
                } catch (e: Exception) {
                    LogUtils.logVerbose("AvatarUploadWorker", e.stackTraceToString())
                    // Any exception from building or sending the request is turned into a failed
                    // upload, so the whole task is retried.
                    false
                }

                LogUtils.logVerbose("AvatarUploadWorker", "upload result")
                if (!uploadResult) return false

                // A failure here also retries the whole task, which requests a new upload URL and
                // uploads the file again.
                return when (val updateResult = userApi.uploadAvatar(UpdateAvatarRequest(fileId))) {
                    is ApiResult.Success -> {
                        val body = updateResult.value.data
                        if (body != null) {
                            // The returned profile overwrites the stored name, id and avatar URL,
                            // so later reads see the new avatar.
                            AccountPrefs().userName = body.nickName
                            AccountPrefs().userId = body.uid
                            AccountPrefs().userAvatarUrl = body.avatar
                            userRepository.putUserInfoCache(body)
                            UserService2.updateCache(body)
                        }
                        true
                    }

                    is ApiResult.Failure -> false
                }

            }
        }
    }

}
