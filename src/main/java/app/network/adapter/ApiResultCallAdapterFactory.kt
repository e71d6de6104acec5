/*
 * Retrofit call-adapter layer. The factory claims methods whose call type is Call<ApiResult<X>>,
 * reads their CacheDuration once and wraps every call in ApiResultCall. That wrapper answers from
 * the file-level responseCache when a live entry exists; otherwise it runs the real call and maps
 * its response or IOException to an ApiResult. Successful results of cached methods are written
 * back to responseCache, keyed by method, URL and body and shared by every call in the process.
 */
package app.network.adapter

import com.evdetro.framework.network.data.NetworkHttpExecuteError
import com.evdetro.framework.network.data.NetworkHttpResBodyNullError
import com.evdetro.framework.network.data.NetworkHttpStatusNoSuccessError
import cachecontrol.CacheDuration
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Request
import okio.Buffer
import okio.Timeout
import result.ApiResult
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * 接口方法返回 ApiResult 时使用：HTTP 状态错误和 IO 失败都变成 ApiResult.Failure，
 * suspend 接口因此不会因这两类错误抛出异常。响应体照旧交给 ApiConverterFactory 解析。
 * 标了 CacheDuration 的接口，成功结果按请求（方法、URL、请求体）保留该时长，期间不再请求网络。
 */
class ApiResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // suspend 方法在这里表现为 Call<ApiResult<...>>
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
            // Returning null lets Retrofit try its other adapter factories for this method.
            return null
        }
        // For Call<ApiResult<X>> this yields ApiResult<X>, the type the converter is asked to
        // produce.
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != ApiResult::class.java) {
            return null
        }
        // Only the first CacheDuration counts. Example: value 5 with unit MINUTES gives 300000 ms,
        // while no annotation gives 0, which turns caching off.
        val cacheMillis = annotations.filterIsInstance<CacheDuration>().firstOrNull()?.let { it.unit.toMillis(it.value) } ?: 0L
        return object : CallAdapter<ApiResult<Any?>, Call<ApiResult<Any?>>> {
            override fun responseType(): Type = resultType

            override fun adapt(call: Call<ApiResult<Any?>>): Call<ApiResult<Any?>> = ApiResultCall(call, cacheMillis)
        }
    }
}

/**
 * Wraps the real call; every answer it delivers is a successful Response holding an ApiResult.
 * Failures that are not IOException (for example a converter's runtime error) still go to
 * onFailure.
 */
private class ApiResultCall<T>(
    private val delegate: Call<ApiResult<T>>,
    private val cacheMillis: Long,
) : Call<ApiResult<T>> {

    override fun enqueue(callback: Callback<ApiResult<T>>) {
        // A live cache hit answers on the calling thread, and the real call is never enqueued.
        cached()?.let {
            callback.onResponse(this, Response.success(it))
            return
        }
        delegate.enqueue(object : Callback<ApiResult<T>> {
            override fun onResponse(call: Call<ApiResult<T>>, response: Response<ApiResult<T>>) {
                callback.onResponse(this@ApiResultCall, Response.success(toResult(response)))
            }

            override fun onFailure(call: Call<ApiResult<T>>, t: Throwable) {
                if (t is IOException) {
                    callback.onResponse(this@ApiResultCall, Response.success(ApiResult.Failure(NetworkHttpExecuteError(t))))
                } else {
                    callback.onFailure(this@ApiResultCall, t)
                }
            }
        })
    }

    override fun execute(): Response<ApiResult<T>> {
        cached()?.let { return Response.success(it) }
        // Other exceptions from the real execute still propagate to the caller.
        val result = try {
            toResult(delegate.execute())
        } catch (e: IOException) {
            ApiResult.Failure(NetworkHttpExecuteError(e))
        }
        return Response.success(result)
    }

    private fun toResult(response: Response<ApiResult<T>>): ApiResult<T> {
        // Non-2xx responses become a status failure and are never cached.
        if (!response.isSuccessful) {
            return ApiResult.Failure(NetworkHttpStatusNoSuccessError(HttpException(response)))
        }
        // 204 和 205 没有响应体，转换器不会被调用
        val result = response.body()
            ?: return ApiResult.Failure(NetworkHttpResBodyNullError(IllegalStateException("HTTP ${response.code()} has no body")))
        // Only Success results are stored, so a failure always goes back to the network next time.
        if (cacheMillis > 0 && result is ApiResult.Success) {
            // Expiry is absolute: stored at time 1000000 with cacheMillis 300000, the entry is
            // served until 1300000 and ignored after that.
            responseCache[cacheKey] = Pair(System.currentTimeMillis() + cacheMillis, result)
        }
        return result
    }

    /** Method, URL and body of the request; read once, when a CacheDuration call first needs it. */
    private val cacheKey: String by lazy {
        val request = delegate.request()
        // Writing the body into a Buffer copies its bytes, so requests with equal bodies share a
        // key.
        val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
        "${request.method} ${request.url} $body"
    }

    /** The kept result of the same request while its CacheDuration lasts, else null. */
    @Suppress("UNCHECKED_CAST")
    private fun cached(): ApiResult<T>? {
        // Checked before the key is built, so methods without CacheDuration never serialize their
        // request body.
        if (cacheMillis <= 0) return null
        val entry = responseCache[cacheKey] ?: return null
        // Expired entries stay in the map until the same key is stored again; they just stop being
        // returned.
        return if (System.currentTimeMillis() < entry.first) entry.second as ApiResult<T> else null
    }

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    /**
     * The clone keeps cacheMillis, so a retried call reads and fills the same cache.
     */
    override fun clone(): Call<ApiResult<T>> = ApiResultCall(delegate.clone(), cacheMillis)

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}

/** Results of CacheDuration methods: request key to (expiry time, result). */
private val responseCache = ConcurrentHashMap<String, Pair<Long, ApiResult<*>>>()
