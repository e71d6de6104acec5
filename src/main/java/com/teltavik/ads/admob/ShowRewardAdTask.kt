/*
 * Shows a loaded rewarded ad when run; the continuation is resumed with the reward amount only
 * when the user earns the reward.
 */
package com.teltavik.ads.admob

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.coroutines.Continuation

class ShowRewardAdTask(
    val activity: Activity,
    val rewardedAd: RewardedAd,
    val continuation: Continuation<Any?>
) : Runnable {

    override fun run() {
        val listener = ShowRewardEarnedListener(continuation)
        rewardedAd.show(activity, listener)
    }
}
