/*
 * Uploads FCM and XG push tokens to a backend through a TokenReportService built by
 * ServiceCreator, running uploads as coroutines on a scope backed by AppDispatchers.io.
 * PushManager is its own CoroutineScope, so each launch in it joins that scope. FCM fetches are
 * throttled by a last-report time kept in PushPrefs. getFCMPushTokenAndReport requests the token
 * from FirebaseMessaging and passes the manager and start time to FcmTokenListener as a
 * TokenFetch. fcmTokenOnSuccess uploads a token and stores that start time only after a successful
 * upload.
 */
package com.teltavik.book.base.push.manager

import com.google.firebase.messaging.FirebaseMessaging
import token.report.TokenReportService
import com.tencent.android.tpush.XGPushConfig
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import dispatcher.AppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import network.ServiceCreator
import app.prefs.UserProfileProvider
import push.PushPrefs
import app.token.RegisterTokenRequest
import result.ApiResult

class PushManager: PushTokenReporter, CoroutineScope {
    /**
     * The scope's Job is the parent of every coroutine this manager launches.
     */
    private val scope = CoroutineScope(AppDispatchers.io + Job())
    internal val pushHttpService by ServiceCreator(TokenReportService::class.java)
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun reportFCMToken(token: String) {
        // The token is cached before the upload, so it stays cached even if the upload fails. This
        // path never updates lastReportFcmToken.
        UserProfileProvider().fcmToken = token
        launch {
            val apiResult = pushHttpService.reportFcmToken(RegisterTokenRequest(token))
            val isSuccess = apiResult is ApiResult.Success
            LogUtils.d("tag_push", "上报 fcm token：$isSuccess")
        }
    }

    override fun getFCMPushTokenAndReport() {
        val now = System.currentTimeMillis()
        // Skip while the last successful report is less than three minutes old
        if (PushPrefs().lastReportFcmToken != 0L) {
            val lastReportTime = PushPrefs().lastReportFcmToken
            // A negative stored time also returns. So only zero, or a time at least 180000 ms old,
            // lets a fetch start. For example, stored 1,000,000 and now 1,100,000 give a gap of
            // 100,000, which returns.
            if (lastReportTime > 0) {
                if (now - PushPrefs().lastReportFcmToken < 3 * 60 * 1000) {
                    return
                }
            } else {
                return
            }
        }

        // now travels with the request, so the recorded time is when the fetch began, not when the
        // token arrived.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(TokenFetch(this, now)))
    }

    /**
     * What the token listener needs: the manager to report on and the time the request started.
     */
    class TokenFetch(val manager: PushManager, val startTime: Long)

    override fun reportXGToken(token: Any) {
        UserProfileProvider().xgToken = token.toString()
        launch {
            val apiResult = pushHttpService.reportXgToken(RegisterTokenRequest(token.toString()))
            val isSuccess = apiResult is ApiResult.Success
            LogUtils.d("tag_push", "上报 Xg token：$isSuccess,token == $token")
        }
    }

    private fun getXgPushTokenAndReport(now: Long) {
        launch {
            val context = AppContext.application
            val token  = XGPushConfig.getToken(AppContext.getContext())
            // A null or empty token ends the coroutine with no cache write and no upload.
            if (token.isNullOrEmpty()) return@launch
            UserProfileProvider().xgToken = token
            val apiResult = pushHttpService.reportXgToken(RegisterTokenRequest(token))
            val isSuccess = apiResult is ApiResult.Success
            if (isSuccess) {
                // The time is recorded only after a successful upload.
                PushPrefs().lastReportXgToken = now
            }
            LogUtils.d("tag_push", "上报 Xg token：$isSuccess,token == $token")
        }
    }

    /**
     * Gives the caller the success flag without touching the cache or the report time.
     */
    override suspend fun reportFCMTokenFromLocal(fcmToken: String): Boolean {
        val apiResult = pushHttpService.reportFcmToken(RegisterTokenRequest(fcmToken))
        val fcmSuccess = apiResult is ApiResult.Success
        LogUtils.d("tag_push", "上报 fcm token：$fcmSuccess")
        return fcmSuccess
    }

    private suspend fun reportXGTokenFromLocal(xgToken: String): Boolean {
        val apiResult = pushHttpService.reportXgToken(RegisterTokenRequest(xgToken))
        val xgSuccess = apiResult is ApiResult.Success
        LogUtils.d("tag_push", "上报 local xg token：$xgSuccess")
        return xgSuccess
    }
}

/**
 * Reports a fetched FCM token; `now` becomes the last report time only if the upload succeeds.
 */
internal suspend fun fcmTokenOnSuccess(manager: PushManager, token: String, now: Long) {
    val apiResult = manager.pushHttpService.reportFcmToken(RegisterTokenRequest(token))
    if (apiResult is ApiResult.Success) {
        PushPrefs().lastReportFcmToken = now
    }
    LogUtils.d("tag_push", "上报 fcm token：${apiResult is ApiResult.Success}")
}
