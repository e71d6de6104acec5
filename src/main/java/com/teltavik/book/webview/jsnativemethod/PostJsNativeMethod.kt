/*
 * Answers the JS bridge's post call by starting a coroutine on the IO dispatcher. The coroutine
 * passes the JSPostRequest and the callback to postJsNativeMethodHandleMethodCall1, which supplies
 * the answer, so handleMethodCall returns before the request is processed.
 */
package com.teltavik.book.webview.jsnativemethod

import callback.Callback
import com.teltavik.book.webview.NovelWebView
import dispatcher.AppDispatchers
import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 原生端事件方法：post
 */
class PostJsNativeMethod(val webView: NovelWebView) :
    JsBridgeMethod<JSPostRequest, String> {
    override fun methodName(): String {
        return "post"
    }

    override fun handleMethodCall(
        data: JSPostRequest,
        callback: JsBridge.JsCallback
    ) {
        // The cast throws ClassCastException unless the bridge callback also implements
        // Callback<String?>.
        @Suppress("UNCHECKED_CAST")
        val jsCallback = callback as Callback<String?>
        // 在后台协程中处理请求，结果通过 jsCallback 返回
        CoroutineScope(AppDispatchers.io + SupervisorJob()).launch {
            postJsNativeMethodHandleMethodCall1(data, jsCallback)
        }
    }
}
