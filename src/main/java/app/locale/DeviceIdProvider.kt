/*
 * Works out a lowercase country or region code for the device. It tries, in order, a non-empty
 * override, the language from LocaleHolder, the cached result, the SIM country and then the
 * network country reported by TelephonyManager. The value taken from telephony is stored in
 * cachedLocale, so later calls can skip the telephony lookups.
 */
package app.locale

import android.content.Context
import android.telephony.TelephonyManager
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import java.util.Locale
import locale.LocaleHolder

object DeviceIdProvider {
    private const val TAG = "locate"

    // 已计算的国家码缓存
    var cachedLocale: String? = null
    var overrideLocale: String? = null

    /**
     * 获取国家地区码 ISO2, 1.优先用手动传过来的;
     * 2.其次用调试页面手动设置的;
     * 3. 最后用sim国家码,网络国家码次之，两个都没的话返回空串
     * @return 国家吗
     */
    @JvmStatic
    fun getLocale(): String {
        // An empty override is ignored and the lookup falls through to the next source.
        overrideLocale?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        val language = LocaleHolder.getLanguage()?.lowercase(Locale.getDefault()) ?: ""
        if (language.isNotEmpty()) return language
        // 复用已缓存的国家码，避免重复查询
        cachedLocale?.let { if (it.isNotEmpty()) return it }
        // An empty cached value is skipped, so a device with no SIM or network country repeats the
        // telephony queries on every call.
        val simCountryIso2 = getSimCountryIso2()
        var locale = if (simCountryIso2.isNotEmpty()) {
            simCountryIso2.lowercase(Locale.getDefault()).also {
                LogUtils.d(TAG, "getLocale: use SimCountryIsoCode: $it")
            }
        } else {
            ""
        }
        // The network country is asked for only when the SIM reports nothing. If both are empty,
        // the result is an empty string, and that empty string is what gets cached.
        if (simCountryIso2.isEmpty()) {
            val networkCountryIso2 = try {
                val systemService = AppContext.getSystemService(Context.TELEPHONY_SERVICE)
                val telephonyManager = systemService as TelephonyManager
                val networkCountryIso = telephonyManager.networkCountryIso ?: ""
                networkCountryIso
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }

            if (networkCountryIso2.isNotEmpty()) {
                locale =
                    networkCountryIso2.lowercase(Locale.getDefault()).also {
                        LogUtils.d(TAG,  "getLocale: use NetworkCountryIsoCode: $it")
                    }
            }
            else {
                LogUtils.d(TAG, "getLocale: use default: $locale")
            }
        }
        // 写入缓存
        cachedLocale = locale
        return locale
    }

    /**
     * 获取 sim国家码 ISO2 (ISO 3166-1 alpha-2).
     * eg: CN/RU/AR
     *
     * @return Current SIM's CountryIso Code
     */
    @JvmStatic
    fun getSimCountryIso2(): String {
        return try {
            val systemService = AppContext.getSystemService(Context.TELEPHONY_SERVICE)
            val telephonyManager = systemService as TelephonyManager
            // If the telephony service can't be reached, the catch returns "us" instead of an
            // empty string, and getLocale then treats it as the SIM country.
            return telephonyManager.simCountryIso
        } catch (e: Exception) {
            e.printStackTrace()
            "us"
        }
    }

}
