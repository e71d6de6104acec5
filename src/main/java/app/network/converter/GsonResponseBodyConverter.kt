/*
 * Turns a response body into an ApiResult by reading it with a strict JsonReader, checking the
 * parsed value, and closing the body when done. Only a complete, non-null ResponseWrapper with
 * code 200 becomes a Success. Anything else becomes a Failure that carries a parse error, a null
 * error or an ApiError.
 */
package app.network.converter

import network.ApiErrorHandler
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.evdetro.framework.network.data.NetworkResJsonParseError
import com.evdetro.framework.network.data.NetworkResultNullError
import okhttp3.ResponseBody
import response.ResponseWrapper
import errors.ApiError
import result.ApiResult
import retrofit2.Converter

internal class GsonResponseBodyConverter<T>(
    private val gson: Gson,
    private val errorHandler: ApiErrorHandler?,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, ApiResult<T>> {
    override fun convert(value: ResponseBody): ApiResult<T> = value.use {
        val jsonReader = gson.newJsonReader(it.charStream())
        // In strict mode malformed JSON makes adapter.read throw. That exception propagates out of
        // convert rather than becoming a Failure.
        jsonReader.isLenient = false
        parse(jsonReader)
    }

    private fun parse(reader: JsonReader): ApiResult<T> {
        val result = this.adapter.read(reader)
        // Any content left after the first JSON value counts as a parse error, even when that
        // first value was read successfully.
        if (reader.peek() != JsonToken.END_DOCUMENT) {
            return ApiResult.Failure(NetworkResJsonParseError())
        }
        if (result == null) {
            return ApiResult.Failure(NetworkResultNullError())
        }
        if (result !is ResponseWrapper<*>) {
            return ApiResult.Failure(NetworkResJsonParseError())
        }
        if (result.code == 200) {
            return ApiResult.Success(result)
        } else {
            val error = ApiError(
                message = result.message ?: "",
                serverCode = result.code,
                data = result.data
            )
            // Codes 5004 to 5008 inclusive call onLoginInvalid. For example, 5006 calls it and
            // still returns the Failure, while 5009 only returns the Failure.
            if (errorHandler != null) {
                // 服务端返回 5004~5008 时交给登录服务处理
                if (error.serverCode in 5004..5008) {
                    errorHandler.onLoginInvalid()
                }
            }
            return ApiResult.Failure(error)
        }
    }

}
