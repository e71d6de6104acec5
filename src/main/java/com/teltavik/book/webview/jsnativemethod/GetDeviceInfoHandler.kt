/*
 * Answers the JS bridge's getDeviceInfo call. It reads the OS release and API level from Build and
 * the screen size from DisplayUtils, packs them into a DeviceInfoResult with a fixed versionCode,
 * and resolves the callback right away.
 */
package com.teltavik.book.webview.jsnativemethod

import android.os.Build
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod

/**
 * 原生端事件方法
 */
class GetDeviceInfoHandler : JsBridgeMethod<Any, DeviceInfoResult> {
    override fun methodName(): String {
        return "getDeviceInfo"
    }

    override fun handleMethodCall(
        data: Any,
        callback: JsBridge.JsCallback
    ) {
        // 系统版本
        val osVersion = Build.VERSION.RELEASE
        val apiLevel = Build.VERSION.SDK_INT

        // 屏幕信息
        val screenWidth = DisplayUtils.getScreenWidth(AppContext.getContext())
        val screenHeight = DisplayUtils.getDisplayMetrics(AppContext.getContext()).heightPixels

        // The os, versionName and appChannel fields are filled from DeviceInfoResult's defaults,
        // not read from the device.
        val result = DeviceInfoResult(
            osVersion = osVersion,
            apiLevel = apiLevel,
            screenWidth = screenWidth,
            screenHeight = screenHeight,
            versionCode = 1112
        )

        callback.resolve(result)
    }
}
