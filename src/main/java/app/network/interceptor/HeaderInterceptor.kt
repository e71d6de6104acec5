package app.network.interceptor

import app.http.interceptor.InterceptorChain
import com.teltavik.book.base.local.AppLocalConfigManager
import com.teltavik.book.base.network.interceptor.ClientVersion
import okhttp3.c0
import okhttp3.r_2
import okhttp3.t_2
import okhttp3.x_2
import java.io.IOException
import java.util.Locale

class HeaderInterceptor : t_2 {
    @Throws(IOException::class)
    override fun a(chain: InterceptorChain): c0 {
        val request: x_2 = chain.request
        val newRequest: x_2.a_2 = request.b()

        // 自己构建header，替换掉原有的
        val requestHeader: r_2.a_2 = request.c.f()
        val clientHeaderValue = synchronized(AppConfigHolder::class.java) {
            AppConfigHolder.CLIENT_INFO.value
        }
        requestHeader.a("x-client", clientHeaderValue)

        // update country
        val country = AppLocalConfigManager.currentCountryLang.getCountry().lowercase(Locale.ROOT)
        requestHeader.a("x-region", country)

        // update lang
        val lang = AppLocalConfigManager.currentCountryLang.getLang().lowercase(Locale.ROOT)
        requestHeader.a("x-lang", lang)

        // update version
        requestHeader.a("x-ver", ClientVersion.Ver1.version.toString())
        newRequest.c(requestHeader.d())
        // The rebuilt request goes down the chain instead of the original.
        val proceed: c0 = chain.proceed(newRequest.a())
        return proceed
    }
}
