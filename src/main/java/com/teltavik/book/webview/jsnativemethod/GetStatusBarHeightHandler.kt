/*
 * Answers getStatusBarHeight with the status bar height plus the common top bar height, converted
 * to dp. If no activity is on top, it answers 0, because the status bar height is read from that
 * activity's window.
 */
package com.teltavik.book.webview.jsnativemethod

import com.teltavik.book.base.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod

class GetStatusBarHeightHandler : JsBridgeMethod<Any, GetStatusBarHeightResult> {
    override fun methodName(): String {
        return "getStatusBarHeight"
    }

    override fun handleMethodCall(
        data: Any,
        callback: JsBridge.JsCallback
    ) {
        if (AppContext.getTopActivity() == null) {
            callback.resolve(GetStatusBarHeightResult(height = 0))
            return
        }

        val activity = AppContext.getTopActivity()!!

        val statusBarHeight = DisplayUtils.getStatusBarHeight(
            activity.window,
            AppContext.getContext()
        )
        val topBarHeight = AppContext.getContext().resources.getDimension(R.dimen.common_top_bar_height)

        val totalHeightPx = statusBarHeight + topBarHeight

        val density = DisplayUtils.getDisplayMetrics(AppContext.getContext()).density
        // Converts px to dp, rounding to the nearest value: a 63 px status bar plus a 137 px top
        // bar is 200 px; at density 3.0 that gives 66.67 + 0.5 = 67.17, which toInt truncates to
        // 67.
        val totalHeightDp = (totalHeightPx / density + 0.5f).toInt()

        callback.resolve(GetStatusBarHeightResult(height = totalHeightDp))
    }
}
