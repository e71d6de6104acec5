/*
 * Posts data.json to data.url with the shared network client and hands the returned string to
 * callback; on any exception callback is skipped and onRequestError runs on the UI thread.
 */
package com.teltavik.book.webview.jsnativemethod

import callback.Callback
import com.evdetro.framework.core.utils.ThreadUtils
import app.http.NetworkClientFactory
import network.NetworkManager

suspend fun PostJsNativeMethod.postJsNativeMethodHandleMethodCall1(
    data: JSPostRequest,
    callback: Callback<String?>?
) {
    try {
        val returnValue =
            (NetworkManager.getClient() as NetworkClientFactory).post(data.url, data.json)
        callback?.accept(returnValue)
    } catch (ex: Exception) {
        ThreadUtils.runOnUiThread {
            webView.webViewCallback?.apply {
                onRequestError()
            }
        }
    }
}
