/*
 * Answers report by logging a WebViewStatEvent with the event name and params, but only when the
 * request type equals ReportType.FIREBASE's type.
 */
package com.teltavik.book.webview.jsnativemethod

import com.teltavik.book.webview.stat.WebViewStatEvent
import app.webview.bridge.JsBridge
import app.log.report.JsBridgeMethod

/**
 * 原生端事件方法：report
 * 事件上报
 */
class ReportHandler : JsBridgeMethod<ReportMethodRequest, Any> {
    override fun methodName(): String {
        return "report"
    }

    override fun handleMethodCall(
        data: ReportMethodRequest,
        callback: JsBridge.JsCallback
    ) {
        if (data.type == ReportType.FIREBASE.type) {
            // A request with null params is dropped without any report, even for the Firebase
            // type.
            val params = data.params ?: return

            WebViewStatEvent(WebViewStatEvent.Action.REPORT).also { stat ->
                stat.eventNameProp.set(data.eventName)
                stat.paramsProp.set(params)
                stat.report()
            }
        }
    }
}
