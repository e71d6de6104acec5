package com.teltavik.book.webview.jsnativemethod

import app.webview.bridge.JsBridge
import com.evdetro.framework.core.utils.ClipboardUtils
import app.log.report.JsBridgeMethod

class CopyToClipboardHandler : JsBridgeMethod<CopyText, Boolean> {
    override fun handle(data: CopyText, callback: JsBridge.JsCallback) {
        callback.resolve(ClipboardUtils.copyText(data.getText(), data.getText()))
    }

    override fun getMethodName(): String {
        return "copyToClipBoard"
    }
}
