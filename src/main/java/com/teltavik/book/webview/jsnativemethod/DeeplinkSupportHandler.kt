/*
 * Bridge method "isDeeplinkSupport".
 */
package com.teltavik.book.webview.jsnativemethod

import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod

class DeeplinkSupportHandler : JsBridgeMethod<DeeplinkSupportRequest, DeeplinkSupportResult> {
    override fun handleMethodCall(data: DeeplinkSupportRequest, callback: JsBridge.JsCallback) {
        // Resolves with a default DeeplinkSupportResult for every request; the path is not read
        // here.
        callback.resolve(DeeplinkSupportResult())
    }

    override fun methodName(): String {
        return "isDeeplinkSupport"
    }
}
