/*
 * Bridges page JavaScript to native handlers. postMessageToNative moves each JSON message to the
 * UI thread, parses it into a JsRequest, and dispatches it by methodName to a registered
 * JsBridgeMethod along with a JsCallback bound to the request's callbackId. When the handler
 * resolves or rejects, the JsCallback serializes a JSResponse and calls window.onNativeMessage
 * through the WebView, again on the UI thread.
 */
package app.webview.bridge

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import callback.Callback
import app.bridge.model.JsRequest
import com.teltavik.book.webview.jsbridge.data.JSResponse
import com.teltavik.book.webview.jsbridge.data.JSResponse.JSError
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.ThreadUtils
import app.log.report.JsBridgeMethod
import app.log.report.JsDeviceMethod
import app.log.report.JsStorageMethod
import app.webview2.JsWebView
import java.util.HashMap

class JsBridge(val webView: JsWebView) : JsBridgeApi {
    companion object {
        private const val TAG = "tag_web_view_js_bridge"
    }

    /**
     * Keyed by methodName(), so registering a second method with the same name replaces the first.
     */
    private val handlers: HashMap<String, JsBridgeMethod<*, *>> = hashMapOf()

    init {
        registerMethod(JsStorageMethod())
        registerMethod(JsDeviceMethod())
    }

    override fun <T : Any?, R > registerMethod(method: JsBridgeMethod<T, R>) {
        handlers[method.methodName()] = method
    }

    @JavascriptInterface
    fun postMessageToNative(msgJson: String) {
        // WebView calls JavascriptInterface methods on its own background thread, not the UI
        // thread, so parsing and dispatch are posted to the UI thread.
        ThreadUtils.runOnUiThread(PostMessageTask(msgJson))
    }

    private inner class PostMessageTask(val msgJson: String): Runnable {
        @SuppressLint("LongLogTag")
        override fun run() {
            if (TextUtils.isEmpty(msgJson)) {
                Log.e(TAG, "postMessageToNative, msgJson is empty")
                return
            }
            val jsRequest = JsonUtils.fromJson<JsRequest>(msgJson)
            jsRequest?.let  { request ->
                if (request.methodName.isNullOrEmpty()) {
                    Log.e(TAG, "postMessageToNative, request:$request, methodName is null")
                    // This return leaves run(), because let is inline.
                    return
                }
                // If no handler matches, the message is only logged, and the page's callback never
                // gets a response.
                handlers[request.methodName]?.let { method ->
                    method.handleDiffType(request.data, JsCallback(request.callbackId, request.methodName))
                } ?: Log.e(TAG, "postMessageToNative, methodName: ${request.methodName}, handler not found")
            } ?: let {
                // Reached when fromJson yields null, for example on malformed JSON.
                Log.e(TAG, "postMessageToNative, msgJson to JSRequest failed")
            }
        }
    }

    inner class JsCallback(private val callbackId: String, private val methodName: String?) : Callback<Any> {
        override fun accept(data: Any) {
            LogUtils.d(TAG, "accept, methodName:$methodName, callbackId:$callbackId, data:$data")
            sendResponse(JSResponse(callbackId = callbackId, data = data))
        }

        fun resolve(data: Any) {
            // Same as accept; both send a success response with no error code.
            accept(data)
        }

        fun reject(error: JSError) {
            Log.e(
                TAG,
                "reject, methodName:${methodName}, callbackId:${callbackId}, error:${error.message}"
            )
            // An error response carries the code and message, plus the same callbackId so the page
            // can match it.
            sendResponse(JSResponse(error.code, error.message, callbackId))
        }

        @SuppressLint("LongLogTag")
        private fun sendResponse(response: JSResponse<Any>) {
            // Without a callbackId the page cannot match the response to its request, so the
            // response is dropped.
            if (TextUtils.isEmpty(callbackId)) {
                Log.e(TAG, "sendResponseToJS, methodName:${methodName}, response:$response, callbackId is empty")
                return
            }
            val responseJson = JsonUtils.toJson(response)
            if (responseJson.isNullOrEmpty()) {
                Log.e(TAG, "sendResponseToJS, methodName:${methodName}, response:$response, to json error")
                return
            }
            // Handlers may resolve from any thread, and evaluateJavascript must run on the UI
            // thread.
            ThreadUtils.runOnUiThread(SendResponseTask(responseJson))
        }
    }

    private inner class SendResponseTask(val jsonStr: String) : Runnable {
        @SuppressLint("LongLogTag")
        override fun run() {
            Log.e(TAG, "sendResponseToJS, size:${jsonStr.length}")
            // jsonStr is inserted into the script as the call's argument, so the page receives it
            // as an object literal. The callback only logs when the page function returns a value.
            webView.evaluateJavascript("window.onNativeMessage($jsonStr)") { value ->
                if (!value.isNullOrEmpty() && value != "undefined") {
                    Log.e(
                        TAG,
                        "evaluateJavascript window.onNativeMessage res not null str:$value"
                    )
                }
            }
        }
    }
}
