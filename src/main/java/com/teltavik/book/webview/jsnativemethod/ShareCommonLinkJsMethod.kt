/*
 * Handles the page's shareCommonLink bridge call by opening a bottom share dialog on the top
 * activity. The payload's link goes into the dialog arguments either as a deep link or as a common
 * link, depending on the payload's isDeepLink flag. The bridge callback is handed to a
 * ShareListener that is set as the dialog's listener. notifyShareChannel turns a chosen
 * ShareChannel, or none, into the integer sent back to the page.
 */
package com.teltavik.book.webview.jsnativemethod

import android.os.Bundle
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.base.share.data.ShareLinkSource
import com.teltavik.book.base.share.dialog.BottomShareDialog
import com.evdetro.framework.core.utils.AppContext
import app.webview.bridge.JsBridge.JsCallback
import app.log.report.JsBridgeMethod

class ShareCommonLinkJsMethod : JsBridgeMethod<ShareContent, Int> {
    override fun methodName(): String = "shareCommonLink"
    override fun handleMethodCall(data: ShareContent, callback: JsCallback) {
        val shareDesc = data.getShareDesc()
        // A null or empty description ends the call here: no dialog and no listener are created,
        // so this method passes nothing to the callback.
        if (!shareDesc.isNullOrEmpty()) {
            val application = AppContext.appContext
            // The top activity must be a BaseActivity or this cast throws; its fragment manager
            // hosts the dialog.
            val topActivity = AppContext.getTopActivity() as BaseActivity<*>
            val dismissListener = ShareListener(topActivity, this, callback)

            // Both branches fill the same argument keys and differ only in which key holds the
            // link and in the deep-link flag.
            if (data.isDeepLink()) {
                val link = data.getLink()
                val source = ShareLinkSource.InviteShare.source
                BottomShareDialog()
                    .apply {
                        arguments = Bundle()
                        arguments?.putString("extra_share_text", shareDesc)
                        arguments?.putString("extra_share_deeplink", link)
                        arguments?.putString("extra_share_source", source)
                        arguments?.putString("extra_share_image_url", "https://cdn.bookshelf.example/logo.png")
                        arguments?.putString("extra_share_common_link", null)
                        arguments?.putBoolean("extra_share_is_deeplink", true)
                        listener = dismissListener
                    }
                    .showIn(topActivity.supportFragmentManager)
            } else {
                val source = ShareLinkSource.InviteShare.source
                val link = data.getLink()
                BottomShareDialog()
                    .apply {
                        arguments = Bundle()
                        arguments?.putString("extra_share_text", shareDesc)
                        // Here the link goes under the common-link key and the deep-link key is
                        // left null, the mirror of the branch above.
                        arguments?.putString("extra_share_deeplink", null)
                        arguments?.putString("extra_share_source", source)
                        arguments?.putString("extra_share_image_url", "https://cdn.bookshelf.example/logo.png")
                        arguments?.putString("extra_share_common_link", link)
                        arguments?.putBoolean("extra_share_is_deeplink", false)
                        listener = dismissListener
                    }
                    .showIn(topActivity.supportFragmentManager)
            }
        }
    }


    // Reports the chosen channel's request code to the page, -1 when no channel was chosen
    fun notifyShareChannel(shareChannel: ShareChannel?, jsCallback: JsCallback) {
        // For example, COPY_LINK resolves COPY_LINK.requestCode, and a null channel resolves -1.
        when (shareChannel) {
            null -> jsCallback.resolve(-1)
            ShareChannel.FB -> jsCallback.resolve(ShareChannel.FB.requestCode)
            ShareChannel.WHATSAPP -> jsCallback.resolve(ShareChannel.WHATSAPP.requestCode)
            ShareChannel.SYSTEM -> jsCallback.resolve(ShareChannel.SYSTEM.requestCode)
            ShareChannel.MESSENGER -> jsCallback.resolve(ShareChannel.MESSENGER.requestCode)
            ShareChannel.COPY_LINK -> jsCallback.resolve(ShareChannel.COPY_LINK.requestCode)
        }
    }

}
