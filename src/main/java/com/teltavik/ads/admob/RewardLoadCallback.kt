/*
 * Turns the SDK's load callbacks into a resume of the waiting coroutine. The result is wrapped in
 * an InitAdResult in which only one of the ad and the error is non-null.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RewardLoadCallback(
    val continuation: Continuation<Any?>
) : RewardedAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val result = RewardAdManager.InitAdResult(null, adError)
        continuation.resume(result)
    }

    override fun onAdLoaded(rewardedAd: RewardedAd) {
        val result = RewardAdManager.InitAdResult(rewardedAd, null)
        continuation.resume(result)

    }
}
