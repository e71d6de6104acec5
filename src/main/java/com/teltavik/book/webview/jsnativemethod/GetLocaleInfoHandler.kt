/*
 * Answers getLocaleInfo with the app's language and country codes from AppInfo, resolved right
 * away; the request data is ignored.
 */
package com.teltavik.book.webview.jsnativemethod

import appinfo.AppInfo
import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod

class GetLocaleInfoHandler : JsBridgeMethod<Any, LocaleResult> {
    override fun methodName(): String = "getLocaleInfo"

    override fun handleMethodCall(
        data: Any,
        callback: JsBridge.JsCallback
    ) {
        // Both codes are read from AppInfo again on every call.
        val result = LocaleResult(
            languageCode = AppInfo.get().getLanguageCode(),
            countryCode = AppInfo.get().getCountryCode()
        )

        callback.resolve(result)
    }
}
