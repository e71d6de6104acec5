/*
 * Answers getToken by resolving a TokenResult built from its default arguments; the request data
 * is ignored.
 */
package com.teltavik.book.webview.jsnativemethod

import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod

/**
 * 获取用户Token
 */
class GetTokenHandler : JsBridgeMethod<Any, TokenResult> {
    override fun methodName(): String {
        return "getToken"
    }

    override fun handleMethodCall(
        data: Any,
        callback: JsBridge.JsCallback
    ) {
        val result = TokenResult()

        callback.resolve(result)
    }
}
