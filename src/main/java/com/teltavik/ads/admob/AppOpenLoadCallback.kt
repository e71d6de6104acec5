/*
 * Bridges an app open ad load to a suspended coroutine: success resumes it with the ad and a null
 * error, failure with the LoadAdError and a null ad.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AppOpenLoadCallback (val continuation: Continuation<AppOpenAdManager.InitAdResult>) :AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        continuation.resume(AppOpenAdManager.InitAdResult(ad, null))
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        continuation.resume(AppOpenAdManager.InitAdResult(null, loadAdError))
    }
}
