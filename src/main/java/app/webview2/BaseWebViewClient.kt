/*
 * Bridges WebView page events to the owning BaseWebView's callback and reports load failures as
 * statistics events. Page start, finish and error events are forwarded only while the callback
 * reports itself active. Every error path, active or not, sends an ERROR stat event and logs it.
 * URL overriding decides which links leave the WebView for an external ACTION_VIEW activity.
 */
package app.webview2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.Log
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.teltavik.book.webview.base.BaseWebView
import com.teltavik.book.webview.stat.WebViewStatEvent
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.StreamUtil

class BaseWebViewClient(private val webView: BaseWebView) : WebViewClient() {

    companion object {
        /**
         * Builds one ERROR event per failure, carrying the failing URL plus the error code and
         * description as extra params, and sends it.
         */
        @JvmStatic
        fun reportLoadError(errorCode: Int, failingUrl: String, description: String) {
            WebViewStatEvent(WebViewStatEvent.Action.ERROR).apply {
                uriProp.setValue(failingUrl)
                buildParams().apply { putInt("error_code", errorCode); putString("description", description) }
            }.sendEvent()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A null callback, or one reporting inactive, suppresses forwarding.
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onPageStarted()
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onPageFinished(url)
        }
    }

    /**
     * On M and later, only main-frame errors reach the callback, but subresource errors are still
     * reported. A missing error gives code 0.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        val failingUrl = request?.url?.toString()
        val errorCode = error?.errorCode ?: 0
        val description = error?.description?.toString()
        if (webView.webViewCallback?.isActive() == true && request?.isForMainFrame == true) {
            webView.webViewCallback?.onMainFrameError()
        }
        reportLoadError(errorCode, failingUrl.orEmpty(), description.orEmpty())
        Log.e("tag_web_view", "onReceivedError, failingUrl:$failingUrl, errorCode:$errorCode, description:$description")
    }

    /**
     * The pre-M variant has no frame information, so every error is forwarded as a main-frame
     * error.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onMainFrameError()
        }
        reportLoadError(errorCode, failingUrl.orEmpty(), description.orEmpty())
        Log.e("tag_web_view", "onReceivedError, failingUrl:$failingUrl, errorCode:$errorCode, description:$description")
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The framework's default handling cancels the SSL request, so the page does not proceed.
        super.onReceivedSslError(view, handler, error)
        if (webView.webViewCallback?.isActive() == true) {
            webView.webViewCallback?.onSslError()
        }
        // SSL failures carry no error code, so the fixed code -100 marks them; the URL comes from
        // the WebView's current URL.
        reportLoadError(-100, webView.url.orEmpty(), error.toString())
        Log.e("tag_web_view", "onReceivedSslError, url:${webView.url}, error:$error")
    }

    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Null or http-prefixed URLs stay in the WebView. Any other scheme is offered to an
        // external activity, and true is returned even when no top activity exists or the launch
        // throws.
        return if (url == null || url.startsWith("http")) {
            super.shouldOverrideUrlLoading(view, url)
        } else {
            try {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }.run {
                    AppContext.getTopActivity()?.startActivity(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            true
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
    ): Boolean {
        // On N and later, non-http schemes go to the default handling instead of to an external
        // activity.
        if (request?.url == null
                || request.url?.scheme == null
                || !request.url!!.scheme!!.startsWith("http")
        ) return super.shouldOverrideUrlLoading(view, request)
        try {
            val domain = StreamUtil.getDomainName(request.url.toString())
            // Only this exact domain opens externally; every other http(s) host loads in place.
            if (domain != "codapayments.com") {
                // go to webView
                return super.shouldOverrideUrlLoading(view, request)
            }

            // go to external web browser page
            Intent(Intent.ACTION_VIEW, request.url!!).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }.run {
                AppContext.getTopActivity()?.startActivity(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
