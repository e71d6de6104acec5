/*
 * Turns the callback-based AdMob banner load into one result for a suspended caller: the first
 * success or failure resumes the continuation with an InitAdResult carrying either the AdView or
 * the LoadAdError, and later callbacks only log.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.evdetro.framework.core.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class BannerAdListener(
    private val continuation: Continuation<BannerAdManager.InitAdResult>,
    private val adView: AdView,
) : AdListener() {

    // A banner reports again on every refresh; the continuation may only be resumed once
    private var resumed = false

    override fun onAdLoaded() {
        super.onAdLoaded()
        LogUtils.logV("dratetix_ads") { "[BannerAdManager] banner onAdLoaded" }
        // Refresh callbacks after the first outcome stop here, because resuming a continuation a
        // second time throws.
        if (resumed) return
        resumed = true
        continuation.resume(BannerAdManager.InitAdResult(adView, null))
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        LogUtils.logV("dratetix_ads") { "[BannerAdManager] banner onAdFailedToLoad: $error" }
        if (resumed) return
        resumed = true
        // A failed load resumes with a null view, so callers must check the error.
        continuation.resume(BannerAdManager.InitAdResult(null, error))
    }
}
