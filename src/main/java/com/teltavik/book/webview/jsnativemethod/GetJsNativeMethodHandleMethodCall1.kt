/*
 * Runs a GET requested by the page through the shared network client and passes the body text to
 * callback.
 */
package com.teltavik.book.webview.jsnativemethod

import callback.Callback
import com.evdetro.framework.core.utils.ThreadUtils
import app.http.NetworkClientFactory
import network.NetworkManager

suspend fun GetJsNativeMethod.getJsNativeMethodHandleMethodCall1(
    data: JSGetRequest,
    callback: Callback<String?>?
) {
    try {
        // A null body passes null to callback; a failed cast or call skips callback and reports
        // onRequestError on the UI thread instead.
        val response = (NetworkManager.getClient() as NetworkClientFactory).newGetCall(data.url).execute().body
        val returnValue = response?.string()
        callback?.accept(returnValue)
    } catch (ex: Exception) {
        ThreadUtils.runOnUiThread {
            webView.webViewCallback?.apply {
                onRequestError()
            }
        }
    }
}
