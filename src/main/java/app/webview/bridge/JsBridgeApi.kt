/*
 * Single entry point: register one JsBridgeMethod, typed by its argument T and result R.
 */
package app.webview.bridge

import app.log.report.JsBridgeMethod

/**
 * What a web view offers its pages: named native methods to call.
 */
interface JsBridgeApi {
    fun <T : Any?, R> registerMethod(method: JsBridgeMethod<T, R>)
}
