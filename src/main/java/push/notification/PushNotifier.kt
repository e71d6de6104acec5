/*
 * Turns push messages into Android notifications and reports each attempt as an analytics event.
 * dispatchPush is the entry point. It drops messages with negative ids, builds a resized image URL
 * when the message has an image, and lets Glide load a bitmap before calling showPushNotification.
 * showPushNotification builds the tap intent through createPushIntent, fills custom RemoteViews
 * layouts or a large icon, posts the notification, adds a group summary through
 * showGroupNotification when asked, and sends a display or error event. createNotificationChannel
 * and isChannelEnabled handle channel setup and checks, and the object keeps no mutable state
 * between calls.
 */
package push.notification

import com.teltavik.book.base.router.DeepLinkFrom
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.teltavik.book.base.GlideImageLoader
import com.teltavik.book.base.NotificationImageTarget
import com.teltavik.book.base.R
import com.teltavik.book.base.push.data.PushMessage
import com.teltavik.book.base.push.data.PushMessageType
import com.teltavik.book.base.router.SchemeFilterActivity
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.BitmapConverter
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.ResUtils
import app.statistics.events.PushClickEvent
import kotlin.math.abs

object PushNotifier {

    private const val TAG_PUSH = "tag_push"

    /**
     * Returns false when notifications are off for the whole app. On API 26 and later, a channel
     * that exists counts as enabled unless its importance is IMPORTANCE_NONE.
     */
    fun isChannelEnabled(context: Context, channelId: String): Boolean {
        val isNotificationAllow = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (isNotificationAllow) {
            if (Build.VERSION.SDK_INT >= 26) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val mChannel = notificationManager.getNotificationChannel(channelId)
                if (mChannel != null) {
                    return mChannel.importance != NotificationManager.IMPORTANCE_NONE
                }
            }
            // Reached below API 26, or when no channel with this id has been created yet; both
            // count as enabled.
            return true
        }
        return false
    }

    /**
     * On API 26 and later, registers a channel that uses its id as both name and description, with
     * default importance, vibration and the system default notification sound. Below API 26 it
     * does nothing.
     */
    fun createNotificationChannel(channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = channelId
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = channelId
            channel.enableVibration(true)
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, audioAttributes)

            // A null manager skips registration without any error.
            val manager = AppContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            manager?.createNotificationChannel(channel)
        }
    }

    /**
     * Builds the intent that a tap on the notification delivers. The push tracking fields are
     * copied as extras. The "deeplink" extra keeps the raw value, which may be null, while the
     * data URI uses the fallback.
     */
    fun createPushIntent(pushMessage: PushMessage): Intent {
        // A null deeplink and an empty one both end up as the fixed main-page link.
        val deeplink = pushMessage.deeplink.orEmpty().takeIf { it.isNotEmpty() } ?: "ns://teltavik.com/main/activity"
        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            setPackage("com.teltavik.book")
            // setClass makes the intent explicit, so ACTION_VIEW and the data below carry the link
            // but do not choose the target activity.
            setClass(AppContext.context, SchemeFilterActivity::class.java)
            putExtra("pushId", pushMessage.pushId)
            putExtra("pushFrom", pushMessage.pushFrom)
            putExtra("messageType", pushMessage.messageType)
            putExtra("deeplink", pushMessage.deeplink)
            putExtra("pushRecId", pushMessage.pushRecId)
            putExtra("resourceId", pushMessage.resourceID)
            putExtra("resourceType", pushMessage.resourceType)
            action = Intent.ACTION_VIEW
            data = Uri.parse(deeplink)
            // SchemeFilterActivity tells a notification tap from other links by this mark.
            data = data!!.buildUpon().appendQueryParameter("_from", DeepLinkFrom.Push.value).build()
        }
        return intent
    }

    /**
     * Builds and posts one notification. Any Throwable thrown while building, posting or reporting
     * is caught, logged and sent as a PUSH_ERROR event carrying its message. On success the method
     * returns early after the PUSH_DISPLAY event, so the error path runs only after the catch.
     */
    @SuppressLint("MissingPermission")
    fun showPushNotification(id: Int, pushMessage: PushMessage, bmp: Bitmap?) {
        var throwable: Throwable? = null
        try {
            // A non-negative message type becomes the group key; anything else uses 0. For
            // example, type 2 gives group "2", and that same number becomes the summary
            // notification's id in showGroupNotification.
            val group = if (pushMessage.messageType > -1) pushMessage.messageType.toInt() else 0
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            // The request code is fixed at 10000, so pushes whose intents have the same deeplink
            // URI share one PendingIntent. FLAG_UPDATE_CURRENT then replaces its extras with those
            // of the latest push.
            val pushIntent = PendingIntent.getActivity(
                AppContext.context,
                10000,
                createPushIntent(pushMessage),
                flags)
            // Only a null title falls back to the app name; an empty title is kept as it is.
            val notificationTitle = pushMessage.pushTitle
                ?: AppContext.context.getString(com.teltavik.book.strings.R.string.app_name)
            val notificationContent = pushMessage.pushContent.orEmpty()
            // The category is split on "_" into up to three display fields. For example,
            // "Romance_Hot_New" gives category "Romance", tag1 "Hot" and tag2 "New". "Romance"
            // alone leaves both tags empty, and any parts after the third are ignored.
            val temp = pushMessage.category?.split("_")
            LogUtils.instance.d(TAG_PUSH, pushMessage.category)
            val category = temp?.getOrNull(0) ?: ""
            val tag1 = temp?.getOrNull(1) ?: ""
            val tag2 = temp?.getOrNull(2) ?: ""
            // 创建构造器对象
            val builder = NotificationCompat.Builder(AppContext.context, pushMessage.messageChannel)
            builder.setSmallIcon(R.mipmap.ic_logo)
            builder.setContentTitle(notificationTitle)
            builder.setContentText(notificationContent)
            builder.color = ResUtils.getColor(R.color.color_4dc80102)
            builder.setContentIntent(pushIntent)
            builder.priority = NotificationCompat.PRIORITY_MAX
            builder.setAutoCancel(true)
            builder.setTicker(notificationContent)
            builder.setGroup(group.toString())

            // The requested defaults are OR-ed into one mask; with sound only, the mask is
            // DEFAULT_SOUND. A feature that is not requested is turned off explicitly instead: no
            // sound, and a single zero-length vibration pattern. setDefaults is called only if at
            // least one feature was requested.
            var defaults = 0
            if (pushMessage.isSound) {
                defaults = defaults or Notification.DEFAULT_SOUND
            } else {
                builder.setSound(null)
            }
            if (pushMessage.isVibrate) {
                defaults = defaults or Notification.DEFAULT_VIBRATE
            } else {
                builder.setVibrate(longArrayOf(0L))
            }
            if (defaults > 0) {
                builder.setDefaults(defaults)
            }
            // setSilent mutes the notification whatever the sound and vibrate settings above say.
            if (pushMessage.isSilent) {
                builder.setSilent(true)
            }
            // A message with isGroup false still joins its type group through setGroup above; only
            // the separate summary is skipped.
            if (!pushMessage.isGroup) {
                builder.setGroupSummary(false)
            }

            Log.i(TAG_PUSH, "notification push msg:$pushMessage")

            // Without a bitmap, the default layouts are used whatever the message type is.
            var realMessageType = pushMessage.messageType
            if (bmp == null) {
                realMessageType = PushMessageType.DEFAULT.type
            }
            // Custom RemoteViews are used only on API 24 and later; older versions get the
            // standard template with a large icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val contentId: Int
                val heartContent: Int
                if (realMessageType == PushMessageType.TYPE2.type) {
                    contentId = R.layout.layout_in_broadcast_notification_type_2_expand
                    heartContent = R.layout.layout_in_broadcast_notification_type_2
                } else if (realMessageType == PushMessageType.TYPE1.type) {
                    contentId = R.layout.layout_in_broadcast_notification_type_1_expand
                    heartContent = R.layout.layout_in_broadcast_notification_type_1
                } else {
                    contentId = R.layout.layout_in_broadcast_notification_default_expand
                    heartContent = R.layout.layout_in_broadcast_notification_default
                }
                val smallView = RemoteViews("com.teltavik.book", heartContent)
                // This check uses the original message type, not realMessageType.
                if (pushMessage.messageType == PushMessageType.TYPE2.type
                    || pushMessage.messageType == PushMessageType.TYPE1.type
                ) {
                    smallView.setImageViewBitmap(com.teltavik.book.base.R.id.iv_avatar, bmp)
                }
                val bigView = RemoteViews("com.teltavik.book", contentId)
                if (pushMessage.messageType == PushMessageType.TYPE2.type
                    || pushMessage.messageType == PushMessageType.TYPE1.type
                ) {
                    bigView.setImageViewBitmap(com.teltavik.book.base.R.id.iv_avatar, bmp)
                }
                // The collapsed view shows only the title. The expanded view also shows the
                // content and the three category fields.
                smallView.setTextViewText(com.teltavik.book.base.R.id.tv_title, notificationTitle)
                bigView.setTextViewText(com.teltavik.book.base.R.id.tv_title, notificationTitle)
                bigView.setTextViewText(com.teltavik.book.base.R.id.content, notificationContent)
                bigView.setTextViewText(R.id.category, category)
                bigView.setTextViewText(R.id.tag1, tag1)
                bigView.setTextViewText(R.id.tag2, tag2)
                // Empty fields are hidden, and an empty tag1 also hides vr. For example,
                // "Romance_Hot" hides only tag2, and a null category hides all three fields.
                if (tag2 == "") {
                    bigView.setViewVisibility(R.id.tag2, View.GONE)
                }
                if (tag1 == "") {
                    bigView.setViewVisibility(R.id.tag1, View.GONE)
                    bigView.setViewVisibility(R.id.vr, View.GONE)
                }
                if (category == "") {
                    bigView.setViewVisibility(R.id.category, View.GONE)
                }
                builder.setCustomContentView(smallView)
                // The collapsed view is used for the normal slot and the view with category and tag
                // text for the expanded slot, and also as the heads-up view on Android 12 and later.
                builder.setCustomBigContentView(bigView)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    builder.setCustomHeadsUpContentView(bigView)
                }
                // setContent passes the same collapsed view through the older content API.
                builder.setContent(smallView)
            } else {
                if (bmp == null) {
                    // If the bundled avatar drawable is missing, !! throws, and the catch below
                    // reports the error.
                    builder.setLargeIcon(BitmapConverter.convert(ContextCompat.getDrawable(AppContext.context, R.mipmap.avatar)!!))
                } else {
                    builder.setLargeIcon(bmp)
                }
            }
            // Measured before notify: true if the app already had active notifications, false if
            // it had none, and null below API 23. It is reported as state "success", "failure" or
            // "unknown".
            var canShow: Boolean? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val manager = AppContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                canShow = (manager?.activeNotifications?.size ?: 0) > 0
            }
            val managerCompat = NotificationManagerCompat.from(AppContext.context)
            // Posting with an id that is already showing replaces that notification.
            managerCompat.notify(id, builder.build())

            // The summary is posted after the child and uses the group value as its id.
            if (pushMessage.isGroup) showGroupNotification(group, pushMessage.messageChannel, notificationTitle, notificationContent)

            PushClickEvent(CommonEventValue.Feedback.PUSH_DISPLAY).apply {
                type.setValue(pushMessage.messageType.toString())
                pushId.setValue(pushMessage.pushId.toString())
                recId.setValue(pushMessage.pushRecId.toString())
                from.setValue(pushMessage.pushFrom.toString())
                // The channel state is read when the event is sent, not when the message arrived.
                pushEnable.setValue(
                    isChannelEnabled(AppContext.context, pushMessage.messageChannel)
                )
                state.setValue(canShow?.let {
                    if (it) "success" else "failure"
                } ?: "unknown"
                )
            }.sendEvent()
            Log.i(TAG_PUSH, "show notification success: $group, $notificationTitle, $notificationContent")
            return
        } catch (e: Throwable) {
            throwable = e
        }
        // Only reached through the catch, since the success path returns first.
        Log.e(TAG_PUSH, "show notification error:$throwable")
        PushClickEvent(CommonEventValue.Feedback.PUSH_ERROR).apply {
            type.setValue(pushMessage.messageType.toString())
            pushId.setValue(pushMessage.pushId.toString())
            from.setValue(pushMessage.pushFrom)
            recId.setValue(pushMessage.pushRecId)
            resourceId.setValue(pushMessage.resourceID)
            state.setValue(throwable?.message)
        }.sendEvent()
    }

    /**
     * Messages with a negative pushId or messageType are dropped without a notification or an
     * event.
     */
    fun dispatchPush(pushMessage: PushMessage) {
        if (pushMessage.pushId >= 0 && pushMessage.messageType >= 0) {
            //获取notificationId
            //通知栏发通知，里面需要传递一个参数notificationId，
            //只要保证notificationId不同，则所有通知在通知栏就不会被覆盖
            val notificationId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
            if (pushMessage.pushImageURL != null) {
                // The target avatar size is 48 dp in pixels. At 3x density that is 144 px, and
                // with valid widths of 120, 160 and 240 the filter keeps 160 and 240, so 160 is
                // picked. If no valid width is large enough, w is -1.
                val avatarWidth = DisplayUtils.dpToPx(48f)
                val w: Int
                val h: Int
                val imageUrl = pushMessage.pushImageURL
                if (avatarWidth > 0) {
                    // closest supported width that is not smaller than the wanted size
                    w = GlideImageLoader.validWidths.filter { it >= avatarWidth }
                        .minByOrNull { abs(avatarWidth - it) } ?: -1
                    // This comes out equal to w apart from float rounding: 160 / 144f * 144 gives
                    // 160. The requested size is therefore square.
                    h = ((w / avatarWidth.toFloat()) * avatarWidth).toInt()
                } else {
                    w = -1
                    h = -1
                }
                // The resize query is added only for a non-empty http or https URL whose host is
                // in trustedHosts, and only when a width was found. For example, w 160 adds
                // "image/resize,w_160,h_160,m_mfit". Any other URL is used unchanged.
                val imgUri = if (!imageUrl.isNullOrEmpty()
                    && GlideImageLoader.trustedHosts.contains(Uri.parse(imageUrl).host)
                    && (imageUrl.startsWith("https") || imageUrl.startsWith("http"))
                    && w != -1 && h != -1) {
                    val urlWithQuery = Uri.parse(imageUrl).buildUpon()
                        .appendQueryParameter("x-oss-process", "image/resize,w_${w},h_${h},m_mfit")
                        .build()
                    urlWithQuery.toString()
                } else {
                    imageUrl
                }
                // A null URL skips Glide and shows the notification without a bitmap.
                if (imgUri == null) {
                    showPushNotification(notificationId, pushMessage, null)
                    return
                }
                // The callback shows the notification with the bitmap Glide loads, and it gets a
                // fresh id rather than notificationId.
                val target =
                    NotificationImageTarget {
                        showPushNotification((System.currentTimeMillis() % Int.MAX_VALUE).toInt(), pushMessage, it)
                    }
                // Glide always decodes the image at 200 by 200 with a centre crop. The w and h
                // values above only shape the resize query in the URL.
                Glide.with(AppContext.context).asBitmap()
                    .apply(RequestOptions().override(200, 200).centerCrop())
                    .load(imgUri)
                    .into(target)
            } else {
                // Without an image URL, the notification is shown at once with no bitmap, so the
                // default layouts are used.
                Log.i(TAG_PUSH, "show book-bar push notification:$pushMessage")
                showPushNotification(notificationId, pushMessage, null)
            }
        }
    }

    /**
     * Posts an InboxStyle summary for a group. Its lines are the title, when it is not null,
     * followed by the content. The summary's notification id equals the group key, so each new
     * summary for the same message type replaces the previous one.
     */
    @SuppressLint("MissingPermission")
    fun showGroupNotification(id: Int, channelId: String, title: String?, content: String) {
        val notification = NotificationCompat.Builder(AppContext.context, channelId)
            .apply {
                setContentTitle(title)
                setContentText(content)
                setAutoCancel(true)
                setSmallIcon(R.mipmap.ic_logo)
                val style = NotificationCompat.InboxStyle()
                title?.let {
                    style.addLine(title)
                }
                style.addLine(content)
                setStyle(style)
                setGroup(id.toString())
                setGroupSummary(true)
            }.build()
        val managerCompat = NotificationManagerCompat.from(AppContext.context)

        managerCompat.notify(id, notification)
    }

}
