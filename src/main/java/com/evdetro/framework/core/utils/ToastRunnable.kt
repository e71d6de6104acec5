/*
 * Two Runnables show a toast, one from a string resource and one from text. When
 * ToastCompat.canShowSystemToast() is true, each shows a platform Toast, adding
 * ToastCompat.fixToastOnApi25 on API 25 only. Otherwise each passes the duration and text to
 * ToastCompat.showCustomToast. ToastUtils runs them through ThreadUtils.runOnMainThread.
 */
package com.evdetro.framework.core.utils

import android.os.Build
import android.widget.Toast
import toast.ToastCompat

class ToastRunnable(
    val messageRes: Int
) : Runnable {
    override fun run() {
        val needLocal = ToastCompat.canShowSystemToast()
        if (needLocal) {
            val toast = Toast.makeText(AppContext.getAppContext(), messageRes, Toast.LENGTH_SHORT)
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.fixToastOnApi25(toast)
            }

            toast.show()
        } else {
            // The resource is resolved to a string here, since the custom path takes text.
            ToastCompat.showCustomToast(Toast.LENGTH_SHORT, AppContext.getAppContext().getString(messageRes));
        }
    }
}

/**
 * The text counterpart of ToastRunnable; duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
 */
class TextToastRunnable(
    val text: String,
    val duration: Int
) : Runnable {
    override fun run() {
        if (ToastCompat.canShowSystemToast()) {
            val toast = Toast.makeText(AppContext.getAppContext(), text, duration)
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                ToastCompat.fixToastOnApi25(toast)
            }
            toast.show()
        } else {
            ToastCompat.showCustomToast(duration, text)
        }
    }
}
