/*
 * Resumes a suspended native ad load with no ad and the load error, logging the error and ad key
 * first.
 */
package com.teltavik.ads.admob

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.teltavik.ads.admob.AdMobInitializer.InitAdResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NativeAdFailedListener(
    val adKey: String,
    val continuation: Continuation<InitAdResult>
) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.e("dratetix_ads", "load native ad error:" + adError + ", adKey:" + adKey)
        continuation.resume(InitAdResult(null, adError))
    }
}
