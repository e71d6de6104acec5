/*
 * Updates AppOpenAdManager state and persisted timestamps as the cached app-open ad moves through
 * its full-screen lifecycle. Dismissal clears the cached ad, ends the showing flag and starts a
 * refetch. A show failure only ends the showing flag and calls fetchAd. A successful show stamps
 * the request and show times that showAd's interval checks read, increments a per-day show count
 * in MMKV and reports a show event.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.teltavik.ads.stat.AdStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV
import com.evdetro.framework.core.utils.TimeFormatUtils
import adstate.AppOpenAdState

class FullScreenCallback : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        val adUnitId = AppOpenAdManager.appOpenAd?.adUnitId
        val adapterClassName =
            AppOpenAdManager.appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
    }

    override fun onAdDismissedFullScreenContent() {
        // Clearing the ad first lets the following fetchAd pass its freshness check and load a
        // replacement.
        AppOpenAdManager.appOpenAd = null
        AppOpenAdManager.isShowing = false
        AppOpenAdState().setAdReqTime(System.currentTimeMillis())
        AppOpenAdManager.fetchAd(false)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppOpenAdManager.isShowing = false
        // appOpenAd stays set here, so this fetchAd returns early while that ad is still under
        // 14,220 s old.
        AppOpenAdManager.fetchAd(false)
        val adUnitId = AppOpenAdManager.appOpenAd?.adUnitId

        val message = adError.message
        val adapterClassName =
            AppOpenAdManager.appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
    }

    override fun onAdShowedFullScreenContent() {
        val currentTimeMillis = System.currentTimeMillis()
        //show时间
        AppOpenAdState().setAdReqTime(currentTimeMillis)
        AppOpenAdState().adShowTime = currentTimeMillis
        val day = TimeFormatUtils.formatDate(System.currentTimeMillis())
        var key: String =
            "open_ad_" + day
        // Reads today's count (0 if absent) and adds one; for example, a stored 2 becomes 3.
        var count =
            MMKV.mmkvWithID("ad_local_data_evdetro.app.config").decodeInt(key, 0)
                .plus(1)
        key = "open_ad_" + day
        MMKV.mmkvWithID("ad_local_data_evdetro.app.config").encode(key, count)

        val adUnitId = AppOpenAdManager.appOpenAd?.adUnitId
        val adapterClassName =
            AppOpenAdManager.appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        AdStatEvent(CommonEventValue.Action.SHOW).apply {
            fromParam.set(AdStatEvent.From.OPEN_AD)
            networkParam.set(adapterClassName)
            adKeyParam.set(adUnitId)
            installDayParam.set(AppOpenAdState.getInstallDays())
        }.report()
    }
}
