/*
 * Copies each outgoing request's headers and appends client, region, language and version values
 * taken from AppConfigHolder, AppLocalConfigManager and ClientVersion. It then sends the rebuilt
 * request down the OkHttp chain.
 */
package app.network.interceptor

import com.teltavik.book.base.local.AppLocalConfigManager
import com.teltavik.book.base.network.interceptor.ClientVersion
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Locale

class HeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val newRequest: Request.Builder = request.newBuilder()

        // 自己构建header，替换掉原有的
        val requestHeader: Headers.Builder = request.headers.newBuilder()
        // Locking on the holder's class serializes reads of CLIENT_INFO with any other code that
        // uses the same lock.
        val clientHeaderValue = synchronized(AppConfigHolder::class.java) {
            AppConfigHolder.CLIENT_INFO.value
        }
        // add appends rather than replaces, so a request that already carries x-client ends up
        // with two values.
        requestHeader.add("x-client", clientHeaderValue)

        // update country
        val country = AppLocalConfigManager.currentCountryLang.country.lowercase(Locale.ROOT)
        // Lowercasing with Locale.ROOT keeps the result independent of the device locale.
        requestHeader.add("x-region", country)

        // update lang
        val lang = AppLocalConfigManager.currentCountryLang.lang.lowercase(Locale.ROOT)
        requestHeader.add("x-lang", lang)

        // update version
        requestHeader.add("x-ver", ClientVersion.Ver1.version.toString())
        newRequest.headers(requestHeader.build())
        val proceed: Response = chain.proceed(newRequest.build())
        return proceed
    }
}
