/*
 * Used by verified shows; like the plain listener, it resumes the coroutine with the reward amount
 * when the SDK reports the earned reward.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VerifiedRewardEarnedListener(
    val continuation: Continuation<Any?>
) : OnUserEarnedRewardListener{

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        continuation.resume(rewardItem.amount)
    }

}
