/*
 * Answers setTitleColor by parsing the request's color string into an int and passing it to
 * webViewCallback, if one is set.
 */
package com.teltavik.book.webview.jsnativemethod

import android.graphics.Color
import com.teltavik.book.webview.NovelWebView
import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod

/**
 * JS 调用原生：setTitleColor
 */
class SetTitleColorHandler(
    private val webView: NovelWebView
) : JsBridgeMethod<SetTitleColorRequest, Any> {

    override fun methodName(): String = "setTitleColor"

    /**
     * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on an unknown string, before webViewCallback is reached.
     */
    override fun handleMethodCall(
        data: SetTitleColorRequest,
        callback: JsBridge.JsCallback
    ) {
        // 回调给原生
        val colorInt = Color.parseColor(data.color)
        webView.webViewCallback?.setTitleColor(colorInt)
    }
}
