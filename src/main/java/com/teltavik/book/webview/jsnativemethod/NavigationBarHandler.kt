/*
 * Answers navigationBar by passing the request's show flag to the web view's webViewCallback.
 * Nothing happens when that callback is null, and no value is sent back through the JS callback.
 */
package com.teltavik.book.webview.jsnativemethod

import com.teltavik.book.webview.NovelWebView
import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod

/**
 * JS 调用原生：navigationBar
 */
class NavigationBarHandler(
    private val webView: NovelWebView
) : JsBridgeMethod<NavigationBarRequest, Any> {

    override fun methodName(): String = "navigationBar"

    override fun handleMethodCall(
        data: NavigationBarRequest,
        callback: JsBridge.JsCallback
    ) {
        // 回调给原生
        webView.webViewCallback?.showNavigationBar(data.show)
    }
}
