/*
 * Starts loading a rewarded ad with a default request when run. RewardLoadCallback later resumes
 * the stored continuation with the outcome, so the suspended caller receives an InitAdResult.
 */
package com.teltavik.ads.admob

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.coroutines.Continuation

class LoadRewardAdTask(
    val activity: Activity,
    val adUnitId: String,
    val continuation: Continuation<Any?>
) : Runnable {

    override fun run() {
        val callback = RewardLoadCallback(continuation)
        val request = AdRequest.Builder().build()
        RewardedAd.load(activity, adUnitId, request, callback)
    }
}
