/*
 * Describes the WebView operations and callback that JavaScript-facing code relies on.
 */
package app.webview2

import android.webkit.ValueCallback
import app.webview.callback.WebViewCallback

interface JsWebView {
    fun evaluateJavascript(script: String, resultCallback: ValueCallback<String>?)
    fun getUrl(): String?
    fun getOriginalUrl(): String?
    val webViewCallback: WebViewCallback?
}
