/*
 * Resumes the waiting coroutine with just the reward amount, an Int rather than the RewardItem,
 * once the SDK reports that the user earned it.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ShowRewardEarnedListener(
    val continuation: Continuation<Any?>
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        continuation.resume(rewardItem.amount)
    }

}
