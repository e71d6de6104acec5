/*
 * Contract a web view host implements: load start, finish and error notices, progress, and
 * page-driven UI changes such as closing, the navigation bar and the title color.
 */
package app.webview.callback

/**
 * Page events from the web view clients, delivered only while isActive() is true, and the
 * requests of the page's JavaScript bridge methods.
 */
interface WebViewCallback {
    fun isActive(): Boolean

    fun onPageStarted()

    fun onPageFinished(url: String?)

    fun onMainFrameError()

    fun onSslError()

    fun onProgress(progress: Int)

    fun closeWindow()

    fun onRequestError()

    fun showNavigationBar(show: Boolean)

    fun setTitleColor(color: Int)
}
