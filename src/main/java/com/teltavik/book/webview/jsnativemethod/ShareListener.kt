/*
 * Receives share outcome events for one bridge call and reports them back through
 * owner.notifyShareChannel with the bridge callback, so page script learns which channel, if any,
 * was used. Every end event first dismisses the activity's loading dialog.
 */
package com.teltavik.book.webview.jsnativemethod

import app.webview.bridge.JsBridge
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ToastUtils
import app.share.ShareCallback
import share.ShareUtils

class ShareListener(
    private val activity: BaseActivity<*>,
    private val owner: ShareCommonLinkJsMethod,
    private val callback: JsBridge.JsCallback
) : ShareCallback{

    override fun onShareCancel() {
        activity.dismissLoadingDialog()
        // A cancel reports a null channel.
        owner.notifyShareChannel(null, callback)
    }

    /**
     * Start needs no action; the dialog stays until an end event arrives.
     */
    override fun onShareStart(channel: ShareChannel?) {
    }

    /**
     * Not part of ShareCallback; it reports like a success but shows no toast.
     */
    fun onShareCompleted(channel: ShareChannel) {
        activity.dismissLoadingDialog()
        owner.notifyShareChannel(channel, callback)
    }

    override fun onShareSuccess(channel: ShareChannel?) {
        activity.dismissLoadingDialog()
        ToastUtils.show(AppContext.getString(R.string.common_thanks_share))
        owner.notifyShareChannel(channel, callback)
    }

    override fun onShareFailed(channel: ShareChannel, failed: Int) {
        activity.dismissLoadingDialog()
        // Failure code 1 adds a toast naming the channel's app as not installed; other codes only
        // report the channel.
        if (failed == 1) {
            ToastUtils.show(
                AppContext.getFormattedString(
                    R.string.common_no_install,
                    ShareUtils.getAppName(
                        channel
                    )
                )
            )
        }
        owner.notifyShareChannel(channel, callback)
    }
}
