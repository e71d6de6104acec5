/*
 * Times each request through the rest of the OkHttp chain and reports the outcome as statistics
 * events. Connection failures are sorted by exception type into SSL, unknown-host or generic
 * connect-error events and then rethrown unchanged. Failures whose text mentions a cancel are
 * rethrown with no report or log. Completed responses report an API code error for any status
 * other than 200, and a success event only when RemoteSettings enables it. Responses for paths
 * under /v1/book also add to the counters in UserProfileProvider.
 */
package app.network.interceptor

import android.util.Log
import app.prefs.UserProfileProvider
import app.remoteconfig.RemoteSettings
import app.statistics.events.HttpReportEvent
import com.teltavik.global.stat.HttpReportStatEvent
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException

/**
 * 日志拦截器类 主要用于服务器返回错误code以及 timeout的错误响应请求进行分析
 */
class LoggingInterceptor : Interceptor {

    companion object {
        private val UTF8 = Charset.forName("UTF-8")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val time1 = System.currentTimeMillis()
        val request: Request = chain.request()
        val url = request.url

        // The specific exception types must be caught before the Throwable branch, which would
        // otherwise take them all.
        val response: Response = try {
            chain.proceed(request)
        } catch (eE: CertPathValidatorException) {
            val e = HttpReportEvent(HttpReportStatEvent.Action.CONNECT_ERROR_SSL)
            e.uriKey.setValue(url)
            e.errorKey.setValue(eE.message)
            e.sendEvent()
            throw eE
        } catch (eE: CertificateException) {
            val e = HttpReportEvent(HttpReportStatEvent.Action.CONNECT_ERROR_SSL)
            e.uriKey.setValue(url)
            e.errorKey.setValue(eE.message)
            e.sendEvent()
            throw eE
        } catch (eE: UnknownHostException) {
            val e = HttpReportEvent(HttpReportStatEvent.Action.CONNECT_ERROR_UNKNOWN_HOST)
            e.uriKey.setValue(url)
            e.errorKey.setValue(eE.message)
            e.sendEvent()
            throw eE
        } catch (throwable: Throwable) {
            // Any throwable whose toString contains "cancel" in any letter case skips the report
            // and the log, but it is still rethrown.
            if (!throwable.toString().contains("Canceled", ignoreCase = true) &&
                !throwable.toString().contains("CANCEL", ignoreCase = true)) {
                val statEvent = HttpReportEvent(HttpReportStatEvent.Action.CONNECT_ERROR)
                statEvent.uriKey.setValue(url)
                statEvent.errorKey.setValue(throwable.message)
                statEvent.sendEvent()
                Log.e("tag_http",
                      "HttpLoggingInterceptor, request:" + request + ", e:" + throwable)
            }
            throw throwable
        }

        val time2 = System.currentTimeMillis()
        // This is the elapsed wall-clock time in milliseconds around the downstream call. For
        // example, starting at 1000 and finishing at 1350 gives 350.
        val startTs = time2 - time1
        request.toString()
        response.toString()

        // Any status other than exactly 200, including other 2xx codes such as 204, counts as an
        // API code error.
        if (200 != response.code) {
            val statEvent = HttpReportStatEvent(HttpReportStatEvent.Action.API_CODE_ERROR)
            statEvent.uriKey.setValue(url)
            statEvent.codeKey.setValue(response.code)
            statEvent.report()
        } else {
            // 无错误
            if (RemoteSettings.enableHttpSuccessReport) {
                val statEvent = HttpReportStatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS)
                statEvent.uriKey.setValue(url)
                statEvent.codeKey.setValue(response.code)
                statEvent.report()
            }
        }

        // The prefix test is case-sensitive and has no trailing slash, so /v1/bookshelf also
        // matches while /V1/book does not.
        if (url.toUrl().path.startsWith("/v1/book", ignoreCase = false)) {
            UserProfileProvider.launchCount += 1
            UserProfileProvider.launchTimeTotal += startTs
        }
        return response
    }
}
