package com.teltavik.book.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import push.notification.PushNotifier

class NotificationImageTarget(
    val notification: PushNotifier.Callback
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Millisecond time modulo Int.MAX_VALUE gives a non-negative Int notification id, so each
        // image notification normally gets its own id.
        PushNotifier.showImageNotification(
            (System.currentTimeMillis() % Int.MAX_VALUE).toInt(),
            notification.message,
            resource
        )
    }

    /**
     * Both failure and clearing fall back to the plain notification, so a message is still shown
     * without its image.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        notification.showWithoutImage()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        notification.showWithoutImage()
    }
}
