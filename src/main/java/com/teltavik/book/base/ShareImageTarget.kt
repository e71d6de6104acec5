/*
 * A Glide bitmap target that shares the loaded image through a Facebook ShareDialog. When the
 * bitmap arrives it builds photo content tagged with the request's hashtag and registers the share
 * manager's callbacks on a new dialog. It then tells the listener the share started and shows the
 * dialog. A failed load reports failure with code 0 and clears the manager's callback reference.
 */
package com.teltavik.book.base

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.teltavik.book.base.share.manager.ShareRequest

class ShareImageTarget(
    val shareData: ShareRequest
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val photo = SharePhoto.Builder().setBitmap(resource).build()
        val content = SharePhotoContent.Builder()
            .addPhoto(photo)
            .setShareHashtag(ShareHashtag.Builder().setHashtag(shareData.hashtag).build())
            .build()
        val dialog = ShareDialog(shareData.activity)
        val manager = shareData.shareManager
        // Registering before show lets the dialog's result reach manager.facebookCallback through
        // its callbackManager.
        dialog.registerCallback(manager.callbackManager, manager.facebookCallback)
        shareData.listener.onShareStart(shareData.platform)
        dialog.show(content)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        shareData.listener.onShareFailed(shareData.platform, 0)
        shareData.shareManager.shareCallbackRef = null
    }

    /**
     * Clearing does nothing, so the manager's callback reference stays set here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
