package com.teltavik.book.webview.jsnativemethod

import config.ConfigHolder
import device.DeviceIdProvider
import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod

class GetLocaleInfoHandler : JsBridgeMethod<Any, LocaleResult> {
    override fun methodName(): String = "getLocaleInfo"

    override fun handleMethodCall(
        data: Any,
        callback: JsBridge.JsCallback
    ) {
        val result = LocaleResult(
            languageCode = ConfigHolder.getInstance().getLanguageCode(),
            countryCode = DeviceIdProvider.getCountryCode()
        )

        callback.resolve(result)
    }
}
