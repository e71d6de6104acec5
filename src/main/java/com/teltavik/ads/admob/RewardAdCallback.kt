/*
 * Reacts to the full-screen life cycle of a rewarded ad held by a RewardAdManager. Dismissal and
 * show failure both clear the manager's in-progress flag, drop its current ad and preload another
 * from the same ad unit ids. A successful show records the show time, bumps a per-day show counter
 * in MMKV and sends a SHOW statistic. Clicks are only logged.
 */
package com.teltavik.ads.admob

import adstate.AppOpenAdState
import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.teltavik.ads.stat.AdStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.TimeFormatUtils

class RewardAdCallback(
    val manager: RewardAdManager,
    val activity: Activity,
    val adUnitIds: List<String>,
) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        manager.isShowInProgress=false
        // The unit id is read before the ad is cleared below, since afterwards manager.rewardedAd
        // is null.
        val adUnitId = manager.rewardedAd?.adUnitId
        LogUtils.logI(msg = { "Ad dismissed fullscreen content.$adUnitId" })
        manager.rewardedAd = null
        // Preloading reuses the activity and ad unit ids this callback was built with.
        manager.preload(activity, adUnitIds)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.isShowInProgress=false
        val adUnitId = manager.rewardedAd?.adUnitId
        LogUtils.logE(msg = { "Ad failed to showfullscreen content.${adError.message}$adUnitId" })
        val networkName = manager.rewardedAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        manager.rewardedAd = null
        manager.preload(activity, adUnitIds)

    }


    override fun onAdShowedFullScreenContent() {
        val adUnitId = manager.rewardedAd?.adUnitId
        AppOpenAdState().lastShowTime = System.currentTimeMillis()
        LogUtils.logI(msg = { "Ad showed fullscreen content.$adUnitId" })
        val currentTime = System.currentTimeMillis()
        val responseInfo = manager.rewardedAd?.responseInfo
        val networkName = responseInfo?.loadedAdapterResponseInfo?.adSourceName
        LogUtils.logI(msg = { "Ad showed network.$networkName" })
        // A missing day key decodes as 0, so the first show of a day stores 1 and the third stores
        // 3. Dismissed or failed ads do not raise this count.
        val time = TimeFormatUtils.getConversionTime(currentTime)
        // Counts the reward ads shown on this day
        val adShowNum = MMKV.mmkvWithID("ad_local_data_evdetro.app.config").decodeInt("reward_ad_$time", 0) + 1
        MMKV.mmkvWithID("ad_local_data_evdetro.app.config").encode("reward_ad_$time", adShowNum)
        AdStatEvent(CommonEventValue.Action.SHOW).apply {
            this.fromParam.set(AdStatEvent.From.REWARD_AD)
            this.networkParam.set(networkName)
            this.adKeyParam.set(adUnitId)
            this.installDayParam.set(AppOpenAdState.getInstallDays())
        }.send()
    }

    override fun onAdClicked() {
        super.onAdClicked()
        val adUnitId = manager.rewardedAd?.adUnitId
        val responseInfo = manager.rewardedAd?.responseInfo
        val networkName = responseInfo?.loadedAdapterResponseInfo?.adSourceName
        LogUtils.logI(msg = { "Ad onAdClicked.$adUnitId$networkName" })
    }

}
