package com.teltavik.book.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Every outcome runs the same callback, with the loaded bitmap or, on failure or clearing, null.
 */
class NotificationImageTarget(
    val notification: (Bitmap?) -> Unit
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        notification(resource)
    }

    /**
     * Both failure and clearing run the callback too, so a message is still shown without its
     * image.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        notification(null)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        notification(null)
    }
}
