/*
 * Checks how the call adapter turns Retrofit calls into ApiResult values, against a local
 * MockWebServer. Before each test, a fresh server starts and a Retrofit is built with the adapter
 * and converter factories. Each test then calls FeedbackApi.cancelUser or MessageApi.hasUnRead and
 * checks whether the result is a Success or a Failure and what error it carries. Queued responses
 * are served one per request in queue order, so the enqueue order must match the order of the API
 * calls that follow.
 */
package app.network.adapter

import app.api.MessageApi
import app.network.FeedbackApi
import app.network.converter.ApiConverterFactory
import com.evdetro.framework.core.utils.JsonUtils
import com.teltavik.book.base.data.UnReadMessageResult
import com.evdetro.framework.network.data.NetworkHttpExecuteError
import com.evdetro.framework.network.data.NetworkHttpStatusNoSuccessError
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import network.ApiErrorHandler
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import response.ResponseWrapper
import result.ApiResult
import retrofit2.Retrofit

// A plain Application hosts: the test needs none of the app's startups.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiResultCallAdapterFactoryTest {

    private val server = MockWebServer()
    private lateinit var retrofit: Retrofit
    private lateinit var api: FeedbackApi

    @Before
    fun start() {
        // Port 0 lets the system pick a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // The same factories, in the same order, as the app's Retrofit (NetworkClientFactory; ApiConfig
        // hands it an ApiErrorHandler).
        retrofit = Retrofit.Builder()
            .addCallAdapterFactory(ApiResultCallAdapterFactory())
            .baseUrl(server.url("/"))
            .addConverterFactory(ApiConverterFactory(JsonUtils.gson(), ApiErrorHandler()))
            .build()
        api = retrofit.create(FeedbackApi::class.java)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun serverCode200IsSuccessAndOtherCodesAreApiErrors() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":"done"}"""))
        server.enqueue(MockResponse().setBody("""{"code":4001,"message":"too many","data":null}"""))

        val ok = api.cancelUser()
        assertEquals("done", ((ok as ApiResult.Success).value as ResponseWrapper<*>).data)
        // takeRequest returns the first recorded request, and its path is pinned exactly as sent,
        // doubled slash included.
        assertEquals("/v1//user/cancel", server.takeRequest().path)

        // An HTTP 200 whose body has code 4001 still becomes a Failure, and the error keeps the
        // body's code as serverCode and the body's message.
        val refused = (api.cancelUser() as ApiResult.Failure).error
        assertEquals(4001, refused.serverCode)
        assertEquals("too many", refused.message)
    }

    @Test
    fun errorStatusAndFailedConnectionBecomeFailures() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 status with no body maps to a status error rather than to an API error.
        assertTrue((api.cancelUser() as ApiResult.Failure).error is NetworkHttpStatusNoSuccessError)

        // Once the server is stopped, the connection itself fails, so the call yields an execute
        // error instead of a response.
        server.shutdown()
        assertTrue((api.cancelUser() as ApiResult.Failure).error is NetworkHttpExecuteError)
    }

    @Test
    fun cacheDurationKeepsASuccessForItsTime() = runBlocking {
        // hasUnRead carries @CacheDuration(5 s): the second call is answered without the network.
        val messageApi = retrofit.create(MessageApi::class.java)
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":{"total":3}}"""))
        server.enqueue(MockResponse().setBody("""{"code":200,"message":"ok","data":{"total":5}}"""))

        // The first call's result, total 3, is not read. The second call must return that same
        // total while only one request reaches the server, so the queued total of 5 is never
        // served.
        messageApi.hasUnRead()
        val second = (messageApi.hasUnRead() as ApiResult.Success).value as ResponseWrapper<*>
        assertEquals(3, (second.data as UnReadMessageResult).total)
        assertEquals(1, server.requestCount)
    }
}
