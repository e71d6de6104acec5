/*
 * Shows a rewarded ad with server-side verification. The manager's user id and last ad key go into
 * the verification options, and VerifiedRewardEarnedListener resumes the continuation with the
 * reward amount. The manager's isShowInProgress flag guards against a second show; this task only
 * ever sets it to true.
 */
package com.teltavik.ads.admob

import android.app.Activity
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.evdetro.framework.core.utils.LogUtils
import kotlin.coroutines.Continuation

class ShowVerifiedRewardAdTask(
    val manager: RewardAdManager,
    val rewardedAd: RewardedAd,
    val activity: Activity,
    val continuation: Continuation<Any?>
) : Runnable {

    override fun run() {
        val listener = VerifiedRewardEarnedListener(continuation)

        LogUtils.instance.log("testad", "userId: " + manager.userId)

        val options = ServerSideVerificationOptions.Builder()
            .setUserId(manager.userId)
            .setCustomData(manager.lastAdKey)
            .build()

        // User id and ad key are passed on for server-side reward verification
        rewardedAd.setServerSideVerificationOptions(options)

        // The verification options are applied even when the show is skipped here.
        if (manager.isShowInProgress) {
            return
        }

        manager.isShowInProgress = true
        rewardedAd.show(activity, listener)

    }

}
