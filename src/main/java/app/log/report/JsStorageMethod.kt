/*
 * Serves the "stat" bridge call by logging one analytics event through FirebaseTracker.
 */
package app.log.report

import android.os.Bundle
import analytics.FirebaseTracker
import app.webview.bridge.JsBridge

class JsStorageMethod : JsBridgeMethod<StatRequestData, Any> {
    override fun methodName(): String = "stat"

    override fun handleMethodCall(data: StatRequestData, callback: JsBridge.JsCallback) {
        val bundle = Bundle()
        // Each events entry becomes a string extra; an empty map yields an empty bundle.
        for ((key, value) in data.events) {
            bundle.putString(key, value)
        }
        FirebaseTracker.logEvent(bundle, data.eventId)
    }
}
