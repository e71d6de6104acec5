/*
 * A web view subclass that names its JavaScript bridge interface liked_bridge. Once the bridge is
 * ready, it registers native handlers that page scripts can call: generic get and post methods,
 * device, locale, status bar and token info, storage, clipboard, deep links, sharing, reporting,
 * title color, navigation bar and closing the window. Handlers that must act on the view or its
 * host are given this view. Empty urls are refused with a log entry instead of being passed to the
 * base loadUrl.
 */
package com.teltavik.book.webview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import app.webview.bridge.JsBridge
import com.teltavik.book.webview.base.BaseWebView
import com.teltavik.book.webview.jsnativemethod.CloseWindowHandler
import com.teltavik.book.webview.jsnativemethod.CopyToClipboardHandler
import com.teltavik.book.webview.jsnativemethod.DeeplinkSupportHandler
import com.teltavik.book.webview.jsnativemethod.GetDeviceInfoHandler
import com.teltavik.book.webview.jsnativemethod.GetJsNativeMethod
import com.teltavik.book.webview.jsnativemethod.GetLocaleInfoHandler
import com.teltavik.book.webview.jsnativemethod.GetStatusBarHeightHandler
import com.teltavik.book.webview.jsnativemethod.GetTokenHandler
import com.teltavik.book.webview.jsnativemethod.NavigationBarHandler
import com.teltavik.book.webview.jsnativemethod.PostJsNativeMethod
import com.teltavik.book.webview.jsnativemethod.ReportHandler
import com.teltavik.book.webview.jsnativemethod.SetTitleColorHandler
import com.teltavik.book.webview.jsnativemethod.ShareCommonLinkJsMethod
import app.log.report.JsDeviceMethod
import app.log.report.JsStorageMethod

class NovelWebView : BaseWebView {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override val interfaceName: String
    get() = "liked_bridge"

  /**
   * Called with the bridge once it is ready. Each handler registered here becomes callable from
   * page scripts.
   */
  override fun onJsBridgeReady(jsBridge: JsBridge) {
    jsBridge.registerMethod(
        PostJsNativeMethod(this)
    )
    jsBridge.registerMethod(
        GetJsNativeMethod(this)
    )
    jsBridge.registerMethod(
        SetTitleColorHandler(this)
    )
    jsBridge.registerMethod(JsDeviceMethod())
    jsBridge.registerMethod(JsStorageMethod())
    jsBridge.registerMethod(GetTokenHandler())
    jsBridge.registerMethod(CloseWindowHandler(this))
    jsBridge.registerMethod(GetLocaleInfoHandler())
    jsBridge.registerMethod(DeeplinkSupportHandler())
    jsBridge.registerMethod(GetDeviceInfoHandler())
    jsBridge.registerMethod(GetStatusBarHeightHandler())
    jsBridge.registerMethod(SetTitleColorHandler(this))
    jsBridge.registerMethod(CopyToClipboardHandler())
    jsBridge.registerMethod(NavigationBarHandler(this))
    jsBridge.registerMethod(ShareCommonLinkJsMethod())
    jsBridge.registerMethod(ReportHandler())
  }

  override fun loadUrl(url: String) {
    if (url.isEmpty()) {
      Log.e("tag_web_view", "loadUrl, url is empty")
      return
    }

    // Non-empty urls go to the base class unchanged. No allow-list check is made here, unlike in
    // the activity's loadInitialUrl.
    super.loadUrl(url)
  }

}
