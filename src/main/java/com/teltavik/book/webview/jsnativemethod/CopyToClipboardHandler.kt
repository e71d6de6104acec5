/*
 * Bridge method "copyToClipBoard": copies the payload text and answers page script with
 * InputUtil's Boolean result.
 */
package com.teltavik.book.webview.jsnativemethod

import app.webview.bridge.JsBridge
import com.evdetro.framework.core.utils.InputUtil
import app.log.report.JsBridgeMethod

class CopyToClipboardHandler : JsBridgeMethod<CopyText, Boolean> {
    override fun handleMethodCall(data: CopyText, callback: JsBridge.JsCallback) {
        // The same text is passed for both arguments.
        callback.resolve(InputUtil.copyToClipboard(data.getText(), data.getText()))
    }

    override fun methodName(): String {
        return "copyToClipBoard"
    }
}
