/*
 * Handles Tencent XG push callbacks and makes two of them do work. A text message that arrives
 * inside the remotely configured daily time window has its custom JSON content turned into a
 * PushMessage, which goes to the handler held by PushMessageHandlerHolder. A successful
 * registration with a non-empty token reports that token through PushTokenReporterHolder. Every
 * other callback is an empty override.
 */
package com.teltavik.book.base.push.tpns

import android.content.Context
import android.util.Log
import com.teltavik.book.base.push.data.PushMessage
import com.teltavik.book.base.push.manager.PushMessageHandlerHolder
import com.teltavik.book.base.push.manager.PushTokenReporterHolder
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.TimeFormatUtils
import app.remoteconfig.RemoteSettings

class DrateTixMessageReceiver : XGPushBaseReceiver() {

    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        message.toString()
        val currentTimeMillis = System.currentTimeMillis()
        // Each bound is built by joining today's formatted date and the configured time, then
        // parsing that string. Both bounds are inclusive. If the end parses earlier than the
        // start, no moment passes both checks.
        val todayString = TimeFormatUtils.format(currentTimeMillis)
        val minTime = RemoteSettings.pushStartTime
        val maxTime = RemoteSettings.pushEndTime
        // Only handle messages that arrive inside the configured daily time window
        if (currentTimeMillis >= TimeFormatUtils.parse("$todayString $minTime") &&
            currentTimeMillis <= TimeFormatUtils.parse("$todayString $maxTime")
        ) {
            try {
                // Parsing errors and failed casts are caught below, so a bad payload is only
                // logged. The null-safe reads also cover a null parse result.
                val msg = JsonUtils.gson().fromJson(message.customContent, Map::class.java) as Map<String, String>
                // A missing or non-numeric pushId or messageType becomes -1. For example,
                // "pushId":"abc" gives -1.
                var pushId = msg?.get("pushId")?.toLongOrNull() ?: -1L
                var messageType = msg?.get("messageType")?.toLongOrNull() ?: -1L
                val pushTitle = msg?.get("pushTitle")
                val pushContent = msg?.get("pushContent")
                val imgUrl = msg?.get("large_icon_url")
                val deeplinkUrl = msg?.get("deeplink")
                // Defaults apply when a field is missing or unparsable: the current time for
                // pushTime, "News" for the channel, an empty resourceId and a resourceType of 0.
                val pushTime = msg?.get("pushTime")?.toLongOrNull() ?: System.currentTimeMillis()
                val messageChannel = msg?.get("messageChannel") ?: "News"
                val resourceId = msg?.get("resourceId") ?: ""
                val resourceType = msg?.get("resourceType")?.toIntOrNull() ?: 0

                // Grouping and sound default to 1, so they stay on unless the payload sends a
                // value of 0 or less.
                val isGroup = msg?.get("isGroup")?.toLongOrNull() ?: 1L
                val isSound = msg?.get("isSound")?.toLongOrNull() ?: 1L
                val pushRecId = msg?.get("pushRecId") ?: ""

                // Vibrate, silent and the "isForeground" flag default to 0, so they are off unless
                // sent. Each flag becomes true only when its value is above 0: "1" gives true,
                // while "0" or "-1" gives false.
                val isVibrate = msg?.get("isVibrate")?.toLongOrNull() ?: 0L
                val isSilent = msg?.get("isSilent")?.toLongOrNull() ?: 0L
                val isShowBackground = msg?.get("isForeground")?.toLongOrNull() ?: 0L

                val pushMessage = PushMessage(
                    pushId = pushId,
                    messageType = messageType,
                    pushRecId = pushRecId,
                    pushTitle = pushTitle,
                    pushContent = pushContent,
                    pushImageURL = imgUrl,
                    deeplink = deeplinkUrl,
                    isGroup = isGroup > 0L,
                    isSound = isSound > 0L,
                    isVibrate = isVibrate > 0L,
                    isSilent = isSilent > 0L,
                    isForeground = isShowBackground > 0L,
                    messageChannel = messageChannel,
                    resourceID = resourceId,
                    resourceType = resourceType,
                    pushTime = pushTime
                )

                // The message is handed off inside the try, so an exception from the handler is
                // also caught and logged.
                PushMessageHandlerHolder.handler.value.receiveXgPush(pushMessage)
            } catch (e: Throwable) {
                Log.e("tag_push", "receive msg error:$e")
            }
            // Messages outside the window skip everything above and get no further handling.
            return
        }
        message.toString()
    }

    /**
     * Click, display, unregister, tag, account and attribute results are all ignored by this
     * receiver.
     */
    override fun onNotificationClickedResult(context: Context, message: XGPushClickedResult) {
    }

    override fun onNotificationShowedResult(context: Context, notifiShowedRlt: XGPushShowedResult) {
    }

    override fun onRegisterResult(context: Context, code: Int, message: XGPushRegisterResult) {
        val token = message.token
        // Nothing is reported if registration failed or the result carries no token.
        if (code != XGPushBaseReceiver.SUCCESS || token.isNullOrEmpty()) {
            return
        }
        // Only a successful registration with a usable token reaches the reporter.
        PushTokenReporterHolder.instance.value.reportXGToken(token)
    }

    override fun onUnregisterResult(context: Context, code: Int) {
    }

    override fun onSetTagResult(context: Context, code: Int, tagName: String) {
    }

    override fun onDeleteTagResult(context: Context, code: Int, tagName: String) {
    }

    override fun onSetAccountResult(context: Context, code: Int, account: String) {
    }

    override fun onDeleteAccountResult(context: Context, code: Int, account: String) {
    }

    override fun onSetAttributeResult(context: Context, code: Int, s: String) {
    }

    override fun onQueryTagsResult(
        context: Context,
        code: Int,
        data: String,
        operateName: String,
    ) {
    }

    override fun onDeleteAttributeResult(context: Context, code: Int, s: String) {
    }
}
