/*
 * Builds one configured HTTP stack per ApiConfig: the OkHttp client, its cookie-backed session and
 * Retrofit are each created lazily on first access and then reused. The client takes the session
 * as its cookie jar, so reading okHttpClient also creates the session. newGetCall and post both
 * send through that same client.
 */
package app.http

import app.dispatch.FunctionDispatcher
import app.dispatch.ViewActionDispatcher
import app.network.interceptor.HeaderInterceptor
import app.network.interceptor.LoggingInterceptor
import com.teltavik.book.login.fragment.LoginFragmentAction
import network.ApiConfig
import network.cookie.CookieStore
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import session.SessionHolder
import session.SessionStore
import java.util.concurrent.TimeUnit

/**
 * 网络客户端：按 ApiConfig 建 OkHttpClient 和 Retrofit，cookie 存在 MMKV 中并随会话发送
 */
class NetworkClientFactory private constructor(override val config: ApiConfig) : SessionHolder {

    override val namespace: String = "network_cookie"

    /**
     * Built on first get by the shared dispatcher, given this factory and SESSION_CASE. The cast
     * throws ClassCastException if another type comes back.
     */
    override val cookieStore: Lazy<CookieStore> = lazy { ViewActionDispatcher(this, SESSION_CASE).invoke() as CookieStore }

    val session: SessionStore by lazy { FunctionDispatcher(this, SESSION_CASE).invoke() as SessionStore }

    val okHttpClient: OkHttpClient by lazy {
        val dispatcher = Dispatcher()
        // Limits on concurrently running asynchronous calls, overall and per host, come from the
        // config.
        dispatcher.maxRequests = config.maxRequests
        dispatcher.maxRequestsPerHost = config.maxRequestsPerHost
        OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .connectionPool(ConnectionPool(config.maxIdleConnections, 5, TimeUnit.MINUTES))
            .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
            .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
            .writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS)
            .callTimeout(config.callTimeout, TimeUnit.MILLISECONDS)
            .dns(config.dns)
            .cookieJar(session)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(LoggingInterceptor())
            .build()
    }

    val retrofit: Lazy<Retrofit> = lazy { LoginFragmentAction(this, SESSION_CASE).invoke() as Retrofit }

    fun newGetCall(url: String): Call = okHttpClient.newCall(Request.Builder().url(url).get().build())

    /**
     * Posts json and returns the response body, or null when the response has none.
     */
    fun post(url: String, json: String): String? {
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaType())
        // Blocks the calling thread, and a network failure throws IOException. use closes the
        // response even if reading fails. A non-2xx status still returns its body.
        return okHttpClient.newCall(Request.Builder().url(url).post(body).build()).execute().use {
            it.body?.string()
        }
    }

    companion object {
        // The shared lambda classes build a client's cookie store, session and Retrofit in their
        // default branch.
        private const val SESSION_CASE = 10

        @JvmStatic
        fun create(config: ApiConfig): NetworkClientFactory = NetworkClientFactory(config)
    }
}
