/*
 * Forwards page-load progress from the WebView to the owning view's callback while that callback
 * is active.
 */
package app.webview2

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.teltavik.book.webview.base.BaseWebView

class ProgressChromeClient(private val webView: BaseWebView) : WebChromeClient() {

    /**
     * No progress is forwarded while the callback is null or inactive.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onProgress(newProgress)
        }
    }
}
