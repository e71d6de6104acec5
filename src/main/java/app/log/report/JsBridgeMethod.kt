package app.log.report

import app.webview.bridge.JsBridge
import com.evdetro.framework.core.utils.JsonUtils
import com.teltavik.book.webview.jsbridge.data.JSResponse.JSError
import java.lang.reflect.ParameterizedType

/**
 * Handler for one named bridge call; a handler may leave the callback unanswered.
 */
interface JsBridgeMethod<ReqData, ResData> {
    fun methodName(): String

    fun handleMethodCall(data: ReqData, callback: JsBridge.JsCallback)

    /**
     * Parses the request's data JSON into this method's ReqData type and hands it on; data
     * that cannot be parsed is rejected with a parse error.
     */
    fun handleDiffType(data: String?, callback: JsBridge.JsCallback) {
        val type = javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
            .first { it.rawType == JsBridgeMethod::class.java }.actualTypeArguments[0]
        val request: ReqData = try {
            JsonUtils.gson().fromJson(data ?: "{}", type)
        } catch (e: Exception) {
            callback.reject(JSError.CLIENT_HANDLE_REQUEST_DATA_PARSE_ERROR)
            return
        }
        handleMethodCall(request, callback)
    }
}
