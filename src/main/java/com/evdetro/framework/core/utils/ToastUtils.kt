/*
 * Sends resource and text messages through the toast runnables on the main thread. The Context
 * overload instead keeps one Toast and updates its text for each later message.
 */
package com.evdetro.framework.core.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    private var lastToast: Toast? = null

    @JvmStatic
    fun showToastRes(
        messageRes: Int
    ) {
        ThreadUtils.runOnMainThread(ToastRunnable(messageRes = messageRes))
    }

    fun showToast(text: String) {
        showToastText(text)
    }

    fun showToastText(text: String) {
        // Duration 0 is Toast.LENGTH_SHORT.
        ThreadUtils.runOnMainThread(TextToastRunnable(text, 0))
    }

    fun show(messageRes: Int) = showToastRes(messageRes)

    fun show(text: String) = showToastText(text)

    fun showShort(messageRes: Int) = showToastRes(messageRes)

    fun showToast(context: Context, msg: String?) {
        // The first call builds the toast from the application context; later calls reuse that
        // instance with new text.
        if (lastToast == null) {
            lastToast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
        } else {
            lastToast!!.setText(msg)
        }
        lastToast!!.show()
    }

    fun toast(context: Context, msg: String?) = showToast(context, msg)
}
