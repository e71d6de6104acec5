package app.log.report

import app.webview.bridge.JsBridge

/**
 * Handler for one named bridge call; the callback may be null, so no reply can be required.
 */
interface JsBridgeMethod<ReqData, ResData> {
    val name: String

    fun report(data: ReqData, callback: JsBridge.JsCallback?)
}
