/*
 * Receives Firebase Cloud Messaging data messages and checks whether the current time falls inside
 * today's push window from RemoteSettings. Inside the window it turns the string map of the
 * payload into a PushMessage and passes it to the shared PushMessageHandler. Outside the window it
 * only logs the payload, so the message is dropped. When the token is refreshed, it clears the
 * stored last-report value before reporting the new token through the shared reporter.
 */
package com.teltavik.book.base.push.fcm

import app.remoteconfig.RemoteSettings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.teltavik.book.base.push.data.PushMessage
import com.teltavik.book.base.push.manager.PushMessageHandlerHolder
import com.teltavik.book.base.push.manager.PushTokenReporterHolder
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.formatDate
import com.evdetro.framework.core.utils.parseDateTime
import push.PushPrefs

class DrateTixFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Both window bounds are compared against this one reading of the clock. Each bound is
        // built by joining today's date string, a space and the configured time, then parsing the
        // result back to epoch millis. Both ends are inclusive. If the end time is earlier than
        // the start time, no instant can satisfy both checks.
        val time = System.currentTimeMillis()
        val nowData = time.formatDate()
        // 仅在当天配置的推送时段内处理消息
        if (time >= (nowData + " " + RemoteSettings.pushStartTime).parseDateTime()
                && time <= (nowData + " " + RemoteSettings.pushEndTime).parseDateTime()
            ) {
            LogUtils.i(
                "tag_push",
                "FCM raw payload=${remoteMessage.data}, messageId=${remoteMessage.messageId}, messageType=${remoteMessage.messageType}"
            )

            val fcmData = remoteMessage.data
            // A key that is missing or cannot be parsed as a number falls back to a default. For
            // example, an absent pushId or a pushId of "abc" both give -1.
            val pushId = fcmData["pushId"]?.toLongOrNull() ?: -1L
            val messageType = fcmData["messageType"]?.toLongOrNull() ?: -1L
            val pushTitle = fcmData["pushTitle"]
            val pushContent = fcmData["pushContent"]
            val iconUrl = fcmData["large_icon_url"]
            val deeplink = fcmData["deeplink"]
            val category = fcmData["category"] ?: ""
            // Without a usable pushTime, the clock is read a second time rather than reusing the
            // time read for the window check.
            val pushTime = fcmData["pushTime"]?.toLongOrNull() ?: System.currentTimeMillis()
            val messageChannel = fcmData["messageChannel"] ?: "Book"
            val resourceId = fcmData["resourceId"] ?: ""
            val resourceType = fcmData["resourceType"]?.toIntOrNull() ?: 0
            // The defaults turn sound and grouping on and turn vibration, silent mode and
            // foreground off when those keys are absent.
            val isGroup = fcmData["isGroup"]?.toLongOrNull() ?: 1L
            val isSound = fcmData["isSound"]?.toLongOrNull() ?: 1L
            val isVibrate = fcmData["isVibrate"]?.toLongOrNull() ?: 0L
            val isSilent = fcmData["isSilent"]?.toLongOrNull() ?: 0L
            val pushRecId = fcmData["pushRecId"] ?: ""
            val isForeground = fcmData["isForeground"]?.toLongOrNull() ?: 0L

            // A flag becomes true only for a value above zero. For example, isGroup "2" gives
            // true, while "0" or "-1" give false, and a missing or unparsable value falls back to
            // the default above.
            val pushMessage = PushMessage(
                pushId = pushId,
                messageType = messageType,
                pushRecId = pushRecId,
                pushTitle = pushTitle,
                pushContent = pushContent,
                pushImageURL = iconUrl,
                deeplink = deeplink,
                category = category,
                isGroup = isGroup > 0L,
                isSound = isSound > 0L,
                isVibrate = isVibrate > 0L,
                isSilent = isSilent > 0L,
                isForeground = isForeground > 0L,
                messageChannel = messageChannel,
                resourceID = resourceId,
                resourceType = resourceType,
                pushTime = pushTime
            )

            // 交给 PushMessageHandler 处理
            PushMessageHandlerHolder.handler.value.receiveFcmPush(pushMessage)
        }else{
            // Outside the push window, the payload is only logged and is never passed to the
            // handler.
            LogUtils.i(
                "tag_push",
                "FCM raw payload=${remoteMessage.data}, messageId=${remoteMessage.messageId}, messageType=${remoteMessage.messageType}"
            )
        }
    }

    /**
     * Firebase calls this when the registration token for this install changes.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // 清零上次上报记录后上报新 Token
        PushPrefs().lastReportFcmToken = 0
        LogUtils.i("tag_push", "[FirebaseIidService] onTokenRefresh")
        PushTokenReporterHolder.instance.value.reportFCMToken(token)
    }

}
