/*
 * Bridge method "closeWindow": page script calls it to have the host close the window through
 * webViewCallback.
 */
package com.teltavik.book.webview.jsnativemethod

import app.webview.bridge.JsBridge
import com.teltavik.book.webview.NovelWebView
import app.log.report.JsBridgeMethod

class CloseWindowHandler(private val webView: NovelWebView) : JsBridgeMethod<Any, Any> {

    /**
     * Does nothing when no webViewCallback is set, and the request data is ignored.
     */
    override fun handleMethodCall(data: Any, callback: JsBridge.JsCallback) {
        webView.webViewCallback?.apply {
            closeWindow()
        }
    }

    override fun methodName(): String {
        return "closeWindow"
    }
}
