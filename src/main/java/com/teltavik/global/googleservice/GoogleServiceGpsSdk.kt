/*
 * Reads the advertising id through reflection on AdvertisingIdClient and yields null instead of
 * throwing when the class, the call or the id lookup fails.
 */
package com.teltavik.global.googleservice

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.evdetro.framework.core.utils.ReflectUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The reflective lookup blocks, so it runs off the caller's thread
internal suspend fun getGAidByGpsSdk(ctx: Context): String? = withContext(Dispatchers.IO) {
    val advertisingIdInfo = try {
        // The null receiver makes this a static call, and the parameter-type array selects the
        // overload that takes a Context.
        ReflectUtils.invokeMethod(
            AdvertisingIdClient::class.java,
            "getAdvertisingIdInfo",
            null,
            arrayOf<Class<*>>(Context::class.java),
            ctx,
        )
    } catch (e: Throwable) {
        null
    }
    val gaid = if (advertisingIdInfo == null) {
        null
    } else {
        try {
            // The as? cast turns any non-string result into null.
            ReflectUtils.invokeMethod(
                advertisingIdInfo.javaClass,
                "getId",
                advertisingIdInfo,
                emptyArray<Class<*>>(),
                *emptyArray<Any?>(),
            ) as? String
        } catch (e: Throwable) {
            null
        }
    }
    gaid
}
