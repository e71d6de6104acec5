/*
 * Answers the JS bridge's get call by starting a coroutine on the IO dispatcher. The coroutine
 * passes the JSGetRequest and the callback to getJsNativeMethodHandleMethodCall1, which supplies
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

class GetJsNativeMethod(val webView: NovelWebView) :
    JsBridgeMethod<JSGetRequest, String> {

    override fun methodName(): String {
        return "get"
    }

    override fun handleMethodCall(
        data: JSGetRequest,
        callback: JsBridge.JsCallback
    ) {
        // The cast throws ClassCastException unless the bridge callback also implements
        // Callback<String?>.
        @Suppress("UNCHECKED_CAST")
        val jsCallback = callback as Callback<String?>
        // 在后台协程中处理请求，结果通过 jsCallback 返回
        CoroutineScope(AppDispatchers.io + SupervisorJob()).launch {
            getJsNativeMethodHandleMethodCall1(data, jsCallback)
        }
    }
}
