/*
 * Bridges the SDK's interstitial load callback to a suspended coroutine: whichever load outcome
 * arrives is logged under the dratetix_ads tag and resumes the stored continuation with an
 * InterstitialAdManager.InitAdResult.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.evdetro.framework.core.utils.LogUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 广告加载回调封装类
 * 处理广告加载成功和失败的情况
 */
class AdLoadCallback(private val adUnitId: String, val continuation: Continuation<InterstitialAdManager.InitAdResult>) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        val duration =
            "==> load inter ad error: $adError"
        LogUtils.logVerbose("dratetix_ads", duration)
        // On failure the result carries only loadAdError, so the waiting caller receives no ad.
        continuation.resume(InterstitialAdManager.InitAdResult(
            loadAdError = adError
        ))
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        val duration = "==> load inter ad success: adUnitId=$adUnitId "
        LogUtils.logVerbose("dratetix_ads", duration)
        // On success the result carries the loaded ad as interstitialAd.
        continuation.resume(
            InterstitialAdManager.InitAdResult(
                interstitialAd = ad
            )
        )
    }
}
