package com.evdetro.framework.core.utils

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

object NetworkUtils {

    /**
     * Resolved only once, so it holds the network active at first use, not the
     * current one.
     */
    val activeNetworkInfoLazy = lazy {
        (AppContext.getSystemService("connectivity") as? ConnectivityManager)?.activeNetworkInfo
    }
    val updateConfigLazy = lazy<Any?> {
        null
    }

    /** Whether a network is connected now; read afresh on every call. */
    fun isNetworkConnected(): Boolean {
        val manager = AppContext.getSystemService("connectivity") as? ConnectivityManager
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * Returns an empty string when the service is missing or the call throws.
     */
    fun getNetworkOperator(): String = try {
        val telephonyManager = AppContext.getSystemService("phone") as? TelephonyManager
        telephonyManager?.networkOperator ?: ""
    } catch (e: Exception) {
        ""
    }

    fun getNetworkType(): String {
        val networkInfo = (AppContext.getSystemService("connectivity") as? ConnectivityManager)
            ?.activeNetworkInfo ?: return "unknown"
        // Type 0 is mobile and 1 is wifi; any mobile subtype not listed, unknown ones included,
        // reports 4g.
        return when (networkInfo.type) {
            0 -> when (networkInfo.subtype) {
                3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "3g"
                1, 2, 4, 7, 11, 16 ->  "2g"
                else -> "4g"
            }
            1 -> "wifi"
            else -> "unknown"
        }
    }
}
