package com.evdetro.framework.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Utility for input and clipboard.
 */
object InputUtil {

    /**
     * Copies text to clipboard.
     *
     * @param label The text for the clip spec.
     * @param text The text for the clip data.
     * @return Whether the operation was successful.
     */
    @JvmStatic
    fun copyToClipboard(
        label: CharSequence,
        text: CharSequence,
    ): Boolean {
        // Any exception from the clipboard service is swallowed and reported as false, the same as
        // an unavailable service.
        return try {
            // A null or non-clipboard service gives false rather than a cast failure.
            val clipboard = AppContext.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.let {
                val data = ClipData.newPlainText(label, text)
                it.setPrimaryClip(data)
                true
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Hides the soft input window.
     *
     * @param targetView The view currently receiving input.
     */
    @JvmStatic
    fun hideSoftInput(targetView: View) {
        val systemService = AppContext.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE)
        val manager = systemService as InputMethodManager
        val windowToken = targetView.windowToken
        // The cast above is outside the try, so only the hide call itself is guarded; its failures
        // are ignored because there is no result to report.
        try {
            manager.hideSoftInputFromWindow(windowToken, 0)
        } catch (e: Exception) {
            // no-op
        }
    }

    @JvmStatic
    fun hideKeyboard(targetView: View) = hideSoftInput(targetView)

    /**
     * Focuses the view and shows the soft input window for it.
     */
    @JvmStatic
    fun showSoftInput(targetView: View) {
        targetView.requestFocus()
        val manager = AppContext.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(targetView, InputMethodManager.SHOW_IMPLICIT)
    }
}
