/*
 * Serves the bridge call named "log", logging the parsed request and never answering the callback.
 */
package app.log.report

import android.util.Log
import app.webview.bridge.JsBridge
import com.evdetro.framework.core.utils.LogUtils

class JsDeviceMethod : JsBridgeMethod<LogResult, Any> {
    override fun methodName(): String = "log"

    override fun handleMethodCall(data: LogResult, callback: JsBridge.JsCallback) {
        val tag: String = data.tag
        val msg: String = data.msg
        // xlog picks error-level Log.e; otherwise LogUtils.logVerbose is called.
        if (data.xlog) {
            Log.e(tag, msg)
        } else {
            LogUtils.logVerbose(tag)
        }
    }
}
