package app.webview.callback

/**
 * Page events from the web view clients; they are only delivered while isActive() is true.
 */
interface WebViewCallback {
    fun isActive(): Boolean

    fun onPageStarted()

    fun onPageFinished(url: String?)

    fun onMainFrameError()

    fun onSslError()

    fun onProgress(progress: Int)
}
