/*
 * Takes push messages from the xg and FCM channels and decides, in an IO coroutine, whether each
 * one becomes a notification. A message goes on only if the in-app notification switch is on, the
 * app is in the foreground or the message is flagged isForeground, the insert into the push
 * message table returns a positive id, and its type matches a PushMessageType. It is then handed
 * to PushNotifier on the main thread. Each rejection or failure, apart from a duplicate, is sent
 * as a PushClickEvent with the message's ids, source and system notification state.
 */
package com.teltavik.book.base.push.manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.teltavik.book.base.push.data.PushMessage
import com.teltavik.book.base.push.data.PushMessageType
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import app.statistics.events.PushClickEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mainthread.MainThreadUtils
import push.notification.PushNotifier
import app.dratetix.AppStorageHolder
import app.prefs.UserProfileProvider

/**
 * service, 分发push消息
 */

class PushService : PushMessageHandler, CoroutineScope by CoroutineScope(
    MainThreadUtils.lazyServiceHolder.value as kotlin.coroutines.CoroutineContext + SupervisorJob()) {

    /**
     * Returns at once, because the checks, the insert and the dispatch run in a new IO-dispatcher
     * coroutine. Each return@launch ends only that coroutine.
     */
    private fun receivedPushMessage(
        message: PushMessage, from: String) {
        // The copy tagged with the source is the one that gets logged, reported and stored.
        val pushMsg = message.copy(pushFrom = from)
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {


                val userProfileProvider = UserProfileProvider()
                // First gate: when the in-app switch is off, a PUSH_REJECT with state
                // switch_btn_off is sent and nothing is stored.
                if (!userProfileProvider.isEnableNotification) {
                    Log.d(
                        "tag_push", "ignore from:$from, push msg:${pushMsg.pushId}, title:${pushMsg
                            .pushTitle} disable notification button off"
                    )
                    val pushClickEvent = PushClickEvent(CommonEventValue.Feedback.PUSH_REJECT)
                    pushClickEvent.type.setValue(pushMsg.messageType.toString())
                    pushClickEvent.pushId.setValue(pushMsg.pushId.toString())
                    pushClickEvent.from.setValue(from)
                    pushClickEvent.recId.setValue(pushMsg.pushRecId)
                    pushClickEvent.resourceId.setValue(pushMsg.resourceID)
                    pushClickEvent.pushEnable.setValue(
                        isNotificationEnabled(AppContext.appContext, pushMsg.messageChannel)
                    )
                    pushClickEvent.state.setValue("switch_btn_off")
                    pushClickEvent.sendEvent()

                    return@launch
                }

                // Second gate: with the app in the background, only messages flagged isForeground
                // go on; the rest are rejected as background_ignore. With the app in the
                // foreground, every message passes.
                if (!AppContext.isAppInForeground() && !pushMsg.isForeground) {
                    Log.d(
                        "tag_push", "ignore from:$from, push msg:${pushMsg.pushId}, title:${pushMsg
                            .pushTitle} is on foreground and disabled"
                    )
                    val pushClickEvent = PushClickEvent(CommonEventValue.Feedback.PUSH_REJECT)
                    pushClickEvent.type.setValue(pushMsg.messageType.toString())
                    pushClickEvent.pushId.setValue(pushMsg.pushId.toString())
                    pushClickEvent.from.setValue(from)
                    pushClickEvent.recId.setValue(pushMsg.pushRecId)
                    pushClickEvent.resourceId.setValue(pushMsg.resourceID)
                    pushClickEvent.pushEnable.setValue(
                        isNotificationEnabled(AppContext.appContext, pushMsg.messageChannel)
                    )
                    pushClickEvent.state.setValue("background_ignore")
                    pushClickEvent.sendEvent()

                    return@launch
                }

                // Storing before notifying lets the database report duplicates, and the id it
                // returns picks the branch below.
                val id = AppStorageHolder.getPublicDatabase().pushMessageDao().insertPushMessage(pushMsg)
                LogUtils.i("tag_push", "receive from:$from, push msg:${pushMsg.pushId}," +
                        " title:${pushMsg.pushTitle},$id")
                when {
                    // Example: an id of 12 goes on to the type check, while null, 0 or -1 fall to
                    // the else branch, which only logs a duplicate and sends no event.
                    id != null && id > 0 -> {
                        // The type check runs after the insert, so a message of unknown type is
                        // still stored, but it is reported as invalid_push and never shown.
                        if (PushMessageType.entries.none { it.type ==
                                    pushMsg.messageType }) {
                            val pushClickEvent =
                                PushClickEvent(CommonEventValue.Feedback.PUSH_ERROR)
                            pushClickEvent.type.setValue(pushMsg.messageType.toString())
                            pushClickEvent.pushId.setValue(pushMsg.pushId.toString())
                            pushClickEvent.from.setValue(from)
                            pushClickEvent.recId.setValue(pushMsg.pushRecId)
                            pushClickEvent.resourceId.setValue(pushMsg.resourceID)
                            pushClickEvent.pushEnable.setValue(
                                isNotificationEnabled(AppContext.appContext, pushMsg.messageChannel)
                            )
                            pushClickEvent.state.setValue("invalid_push")
                            pushClickEvent.sendEvent()
                            return@launch
                        }
                        // The IO coroutine suspends until dispatchPush returns on the main
                        // dispatcher.
                        withContext(Dispatchers.Main) {
                            PushNotifier.dispatchPush(message)
                        }
                    }

                    else -> {
                        Log.i(
                            "tag_push", "receive from:$from, push msg:${pushMsg.pushId}, title:${pushMsg
                                .pushTitle} db duplication push"
                        )
                    }
                }
            }.onFailure {
                // An exception thrown by any step above, whether from the database, event sending
                // or dispatch, ends up here and is reported as PUSH_ERROR with the exception
                // message as the state.
                Log.e("tag_push", "push error:${it.message}, stack:${it.stackTrace}")
                val pushClickEvent = PushClickEvent(CommonEventValue.Feedback.PUSH_ERROR)
                pushClickEvent.type.setValue(pushMsg.messageType.toString())
                pushClickEvent.pushId.setValue(pushMsg.pushId.toString())
                pushClickEvent.from.setValue(from)
                pushClickEvent.recId.setValue(pushMsg.pushRecId)
                pushClickEvent.resourceId.setValue(pushMsg.resourceID)
                pushClickEvent.state.setValue(it.message)
                pushClickEvent.pushEnable.setValue(
                    isNotificationEnabled(AppContext.appContext, pushMsg.messageChannel)
                )
                pushClickEvent.sendEvent()
            }
        }
    }

    // Notifications are on for the app and, from Android O on, the channel is not muted
    private fun isNotificationEnabled(context: Context, channelId: String): Boolean {
        // When the app-level switch is off, no channel is looked up.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false
        }
        // Notification channels exist only from API 26; below that, the app-level switch alone
        // decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel: NotificationChannel? =
                notificationManager.getNotificationChannel(channelId)
            // A missing channel counts as enabled, and only a channel set to IMPORTANCE_NONE turns
            // the result false.
            return !(notificationChannel != null &&
                    notificationChannel.importance == NotificationManager.IMPORTANCE_NONE)
        }
        return true
    }

    /**
     * Both entry points share receivedPushMessage and differ only in the source tag, xg or fcm.
     */
    override fun receiveXgPush(pushMessage: PushMessage) {
        this.receivedPushMessage(pushMessage, "xg")
    }

    override fun receiveFcmPush(pushMessage: PushMessage) {

        receivedPushMessage(pushMessage, "fcm")
    }
}
