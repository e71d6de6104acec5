/*
 * Hosts a bridge-enabled web view as a full page. View setup wires the top bar, enables cookies
 * and registers this activity as the web view's callback. Data setup then installs the error
 * helper and loads the injected url, but only if the url matcher allows it. Web view callbacks
 * drive the progress bar, the title, the error view, top-bar visibility and closing. Pause and
 * resume are sent to the page as JSON lifecycle messages through its notifyMessage function.
 */
package com.teltavik.book.webview

import android.util.Log
import android.view.KeyEvent
import android.webkit.CookieManager
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.BaseActivity
import com.teltavik.book.webview.jsbridge.data.NativeMessageType
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.ThreadUtils
import app.bridge.model.NativeMessage
import app.url.UrlMatcher
import webbinding.ActivityWebviewBinding
import app.webview.callback.WebViewCallback
import app.dispatch.FunctionDispatcher
import app.webview.WebErrorHelper

/**
 * Common web view page
 */
@Route(path = "", name = "")
class DrateTixWebViewActivity : BaseActivity<ActivityWebviewBinding>(), WebViewCallback {
  companion object {
    /**
     * Top padding applied to the root while the navigation bar is hidden.
     */
    const val DEFAULT_TOP_PADDING = 0
  }

  // url
  @JvmField
  @Autowired(name = "extra_url")
  var url: String? = null
  private var webViewHelper: WebErrorHelper? = null
  /**
   * Root top padding captured when the bar is hidden and restored when it is shown again. It
   * starts at 0, so showing the bar before any hide sets the top padding to 0.
   */
  private var savedPaddingTop = 0

  private fun initWebViewHelper() {
    // A retry from the error view loads the initial url again.
    webViewHelper = WebErrorHelper(this,
        binding.webView,
        binding.errorView, FunctionDispatcher(this, 0))
    // Registering the helper as a lifecycle observer lets it follow this activity's lifecycle
    // events.
    lifecycle.addObserver(webViewHelper!!)
  }

  override fun onInitView() {
    setImmerseLayout(binding.topBar)
    binding.topBar.setRightDisable()
    binding.webView.webViewCallback = this
    CookieManager.getInstance().run {
      setAcceptCookie(true)
      setAcceptThirdPartyCookies(binding.webView, true)
    }
    // back
    binding.topBar.backCallback = { finish() }
  }

  /**
   * The error helper is in place before the first load, so a failing first load shows the error
   * view.
   */
  override fun onInitData() {
    initWebViewHelper()
    // A null url loads nothing and leaves the page empty.
    loadInitialUrl()
  }

  fun loadInitialUrl() {
    url?.let {
      if (!UrlMatcher.instance.isUrlAllowed(it)) {
        Log.e("tag_web_view", "loadInitialUrl, url is not allowed")
        // A rejected url is only logged, so the page stays blank rather than loading it.
        return
      }
      binding.webView.loadUrl(it)
    }
  }

  /**
   * Serializes the message to JSON and hands it to the page's window.notifyMessage as one string
   * argument. An empty or null serialization is logged and dropped.
   */
  fun <T> notifyNativeMessage(message: NativeMessage<T>) = with(binding.webView.jsBridge) {
    val content = JsonUtils.toJson(message)
    if (content.isNullOrEmpty()) {
      Log.e("tag_web_view_js_bridge", "notifyNativeMessage, message is empty")
      return@with
    }

    // escape the content for the single-quoted JS string literal
    val escaped = content.replace("\\", "\\\\").replace("'", "\\'")
    // For example, the JSON {"k":"it's"} becomes the call notifyMessage('{"k":"it\'s"}'). The
    // escaping keeps the quote from ending the literal early.
    val script = "javascript:window.notifyMessage('$escaped')"
    // evaluateJavascript is posted to the main thread, so callers may run on any thread. The
    // script's result is ignored.
    ThreadUtils.runOnMainThread {
      binding.webView.evaluateJavascript(script) {

      }
    }
  }

  override fun createBinding() = ActivityWebviewBinding.inflate(layoutInflater)

  override fun onPageStarted() {
    binding.progressIndicator.isVisible = true
  }

  override fun isActive(): Boolean = !isDestroyed

  override fun setTitleColor(color: Int) {
    binding.topBar.setBackgroundColor(color)
  }

  override fun showNavigationBar(show: Boolean) {
    if (show) {
      binding.root.fitsSystemWindows = true
      binding.root.setPadding(
          binding.root.paddingStart,
          savedPaddingTop,
          binding.root.paddingEnd,
          binding.root.paddingBottom
      )
      binding.topBar.isVisible = true
    } else {
      binding.topBar.isVisible = false
      // The current top padding is saved before it is replaced, so a later show can restore it.
      savedPaddingTop = binding.root.paddingTop
      binding.root.setPadding(
          binding.root.paddingStart,
          DEFAULT_TOP_PADDING,
          binding.root.paddingEnd,
          binding.root.paddingBottom
      )
      binding.root.fitsSystemWindows = false
    }
  }

  override fun onMainFrameError() {
    webViewHelper?.showError()
  }

  override fun onProgress(progress: Int) {
    // The indicator hides once progress reaches 100, but the value is still applied.
    if (progress >= 100) {
      binding.progressIndicator.isVisible = false
    }
    binding.progressIndicator.setProgress(progress, true)
  }

  override fun onPageFinished(title: String?) {
    if (title == null) {
      return
    }

    // A page that is not allowed does not stay open with the bridge.
    if (!UrlMatcher.instance.isUrlAllowed(title)) {
      Log.e("tag_web_view", "onPageFinished, url is not allowed")
      finish()
      return
    }

    binding.topBar.setTitle(binding.webView.title ?: "")
  }

  override fun onRequestError() {
    webViewHelper?.showError()
  }

  override fun onSslError() {
    webViewHelper?.showError()
  }

  override fun closeWindow() {
    finish()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
    // Back first walks the web view's history. Only when there is no history does the activity
    // handle the key.
    if (event!!.keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
      binding.webView.goBack()
      return true
    }
    return super.onKeyDown(keyCode, event)
  }

  override fun onPause() {
    super.onPause()
    // The page is told about pause and resume, so scripts can react to the activity's lifecycle.
    notifyNativeMessage(NativeMessage(NativeMessageType.MSG_LIFECYCLE.msgType, "onPause"))
  }

  override fun onResume() {
    super.onResume()
    notifyNativeMessage(NativeMessage(NativeMessageType.MSG_LIFECYCLE.msgType, "onResume"))
  }
}
