/*
 * Tracks the lifecycle of a shown interstitial by updating the shared InterstitialAdManager fields
 * and the last-show timestamps, which are written through a new AppOpenAdState instance each time.
 * A failed show or a dismissal clears isShowing and cachedAd. A successful show keeps cachedAd so
 * that its details can be logged, then adds one to a per-day show counter stored in MMKV.
 */
package com.teltavik.ads.admob

import adstate.AppOpenAdState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tencent.mmkv.MMKV
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.formatDate

/**
 * 广告展示状态回调类
 * 处理广告展示过程中的各种事件
 */
class FullScreenAdCallback : FullScreenContentCallback() {

    /**
     * 广告展示失败回调
     * 处理广告展示异常情况
     * @param adError 错误信息对象
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        InterstitialAdManager.isShowing = false // 重置展示状态
        val errorMsg = "==> show inter ad failed," + " message=${adError.message} "
        LogUtils.logVerbose("dratetix_ads", errorMsg)
        // A failed show writes 0L to both timestamps, where a shown or dismissed ad writes the
        // current time.
        InterstitialAdManager.cachedAd = null // 清空缓存广告
        //重置展示时间记录
        AppOpenAdState().lastAdShowTime = 0L
        AppOpenAdState().lastInterAdShowTime = 0L
    }

    /**
     * 广告展示完成回调
     * 处理广告正常关闭的情况
     */
    override fun onAdDismissedFullScreenContent() {
        LogUtils.logVerbose("dratetix_ads", "==> show inter ad dissmiss")
        InterstitialAdManager.isShowing = false     // 重置展示状态
        InterstitialAdManager.cachedAd = null        // 清空缓存广告
        //记录当前时间，防止连续展示
        val currentTime = System.currentTimeMillis()
        AppOpenAdState().lastAdShowTime = currentTime
        AppOpenAdState().lastInterAdShowTime = currentTime
    }

    /**
     * 广告展示开始回调
     * 记录广告展示时间和当日展示次数
     */
    override fun onAdShowedFullScreenContent() {
        val currentTime = System.currentTimeMillis()
        //记录当前时间，防止连续展示
        AppOpenAdState().lastInterAdShowTime = currentTime
        AppOpenAdState().lastAdShowTime = currentTime

        //获取广告对应的 loaded_adapter（真正提供广告的 SDK 或网络）
        val appInfoStr = "==> show inter ad success: adUnitId=${InterstitialAdManager.cachedAd?.get()?.adUnitId} "+
                " adSource=${InterstitialAdManager.cachedAd?.get()?.responseInfo?.loadedAdapterResponseInfo?.adSourceName},"+
                "appid=${InterstitialAdManager.cachedAd?.get()?.responseInfo?.mediationAdapterClassName}"
        // Each cachedAd lookup is null-safe, so a missing ad logs the text null instead of
        // throwing.
        LogUtils.logVerbose("dratetix_ads", appInfoStr)
        //保存广告展示次数，日期为key,value=展示总次数
        val dateStr = currentTime.formatDate()
        val adCountKey = "inter_ad_${dateStr}"
        // The counter key joins inter_ad_ with the formatted date. decodeInt returns 0 for a day
        // with no entry, so the first show of a day writes 1, and a day already at 2 becomes 3.
        val adCount = MMKV.mmkvWithID("ad_local_data_evdetro.app.config").decodeInt(adCountKey, 0)
        MMKV.mmkvWithID("ad_local_data_evdetro.app.config").encode("inter_ad_${dateStr}", adCount + 1)
    }
}
