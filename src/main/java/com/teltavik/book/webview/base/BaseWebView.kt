/*
 * Base WebView with a fixed settings profile, a JavaScript bridge and rounded-corner clipping.
 * Both constructors run initSettings. It configures WebSettings and exposes the bridge to page
 * script under the subclass's interfaceName. It then passes the bridge to onJsBridgeReady and
 * installs and stores the common page and chrome clients. The setRadius methods replace the radii
 * array, and onDraw reads that array on every frame to clip drawing.
 */
package com.teltavik.book.webview.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import app.webview.bridge.JsBridge
import com.evdetro.framework.core.utils.DisplayUtils
import app.webview.callback.WebViewCallback
import app.webview2.ProgressChromeClient as CommonWebChromeClient
import app.webview2.BaseWebViewClient as CommonWebViewClient
import app.webview2.JsWebView

abstract class BaseWebView : WebView, JsWebView {
    companion object {
        private val defaultRadius = DisplayUtils.dpToPx(0f)
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        initSettings()
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        initSettings()
    }

    override var webViewCallback: WebViewCallback? = null
    open var commonWebViewClient: CommonWebViewClient? = null
    open var commonWebChromeClient: CommonWebChromeClient? = null
    abstract val interfaceName: String

    /**
     * Eight values in Path.addRoundRect order: x and y radius for top-left, top-right,
     * bottom-right, then bottom-left.
     */
    private var radii = FloatArray(8) { defaultRadius.toFloat() }

    /**
     * Created on first access, which is the addJavascriptInterface call in initSettings.
     */
    val jsBridge: JsBridge by lazy {
        JsBridge(this)
    }

    private fun initSettings() {
        settings.setDomStorageEnabled(true)

        settings.setJavaScriptEnabled(true)

        settings.setUseWideViewPort(true)

        settings.setSupportMultipleWindows(true)

        settings.setDefaultTextEncodingName("utf-8")

        settings.setCacheMode(WebSettings.LOAD_DEFAULT)
        settings.setMixedContentMode(
            WebSettings.MIXED_CONTENT_NEVER_ALLOW
        )

        settings.setBuiltInZoomControls(false)

        settings.setSupportZoom(false)

        settings.setSaveFormData(false)

        settings.setSavePassword(false)

        settings.setAllowFileAccess(true)

        settings.setUseWideViewPort(true)

        settings.setLoadWithOverviewMode(true)

        settings.setJavaScriptCanOpenWindowsAutomatically(true)

        // This later call replaces the LOAD_DEFAULT mode set above, so the cache mode ends as
        // LOAD_NO_CACHE.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)

        this.removeJavascriptInterface("searchBoxJavaBridge_")
        this.removeJavascriptInterface("accessibility")
        this.removeJavascriptInterface("accessibilityTraversal")

        // The bridge is registered before onJsBridgeReady, so subclasses receive the same instance
        // that page script can call.
        addJavascriptInterface(jsBridge, interfaceName)
        onJsBridgeReady(jsBridge)

        // The client is stored in commonWebViewClient as it is installed, so subclasses can reach
        // the instance in use.
        setWebViewClient(CommonWebViewClient(this).also { commonWebViewClient = it })
        commonWebChromeClient = CommonWebChromeClient(this)
        setWebChromeClient(commonWebChromeClient)
    }

    protected abstract fun onJsBridgeReady(bridge: JsBridge)

    @SuppressLint("DrawAllocation")
    final override fun onDraw(canvas: Canvas) {
        // Top and bottom of the clip follow scrollY, so the rounded shape stays on the visible
        // area while the page scrolls vertically.
        val path = Path()
        val rect = RectF(
            0f, scrollY.toFloat(),
            (measuredWidth + scrollX).toFloat(),
            (measuredHeight + scrollY).toFloat()
        )
        path.addRoundRect(rect, radii, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

    /**
     * 设置圆角大小
     */
    fun setRadius(radius: Float) {
        radii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
    }

    /**
     * 设置四角边界半径数值
     */
    fun setRadiusArray(radiusArray: Array<Float>) {
        // An empty array leaves radii unchanged; one value rounds all corners, and two values go
        // to the two-argument setRadius.
        if (radiusArray.isEmpty()) {
            return
        }

        when {
            radiusArray.size == 1 -> {
                setRadius(radiusArray[0])
            }
            radiusArray.size == 2 -> {
                setRadius(radiusArray[0], radiusArray[1])
            }
        }
    }

    /**
     * 设置圆角大小
     */
    fun setRadius(leftRadius: Float, rightRadius: Float) {
        // In Path.addRoundRect order the first argument sets both top corners and the second sets
        // both bottom corners, so setRadius(8f, 0f) rounds only the top.
        radii = floatArrayOf(
            leftRadius, leftRadius,
            leftRadius, leftRadius,
            rightRadius, rightRadius,
            rightRadius, rightRadius
        )
    }
}
