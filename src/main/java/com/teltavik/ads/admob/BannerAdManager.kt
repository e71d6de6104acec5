package com.teltavik.ads.admob

import androidx.fragment.app.FragmentActivity
import app.url.AppInitFlags
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils

object BannerAdManager {
    private var cachedAds: ArrayList<AdView> = ArrayList()
    private var adLoadTimes: LinkedHashMap<Int, Long> = LinkedHashMap()

    /**
     * Returns null when the app is in the background or the SDK reports no adapters. Otherwise it
     * holds one view per slot that was found or loaded, so it may be shorter than loadSize.
     */
    suspend fun loadBannerAds(activity: FragmentActivity?, loadSize: Int): List<AdView>? {
        val appContext = AppContext.getAppContext()

        // 先判断是否在前后台
        if (AppContext.isAppInForeground().not()) {
            LogUtils.instance.logAdsInfo("${mTempKey}_Returning empty list for banner ads (not in foreground)")
            return null // 在后台直接返回
        }


        // Any failure while reading the status counts as not initialized, because initSize falls
        // to 0.
        val initStatus: InitializationStatus? = try {
            MobileAds.getInitializationStatus()
        } catch (t: Throwable) {
            null
        }
        val initSize = initStatus?.adapterStatusMap?.size ?: 0

        if (initSize <= 0) { // 广告初始化个数
            LogUtils.instance.logAdsInfo("${mTempKey}_Google Ads SDK is not initialized yet, exit")
            return null
        }

        LogUtils.instance.logAdsInfo("${mTempKey}_Initialization status: ${initStatus?.adapterStatusMap?.size}")

        var shouldLoadAds = false
        val adsList: ArrayList<AdView> = ArrayList()
        LogUtils.instance.logAdsInfo("${mTempKey}_Cached banner ads size = ${cachedAds.size}")
        for (i in 0 until loadSize) {
            var adView: AdView? = null
            if (cachedAds.size > 0 && i < cachedAds.size) {
                adView = cachedAds.get(i)
            }
            if (adView != null) { // 本地已缓存，判断缓存是否过期
                LogUtils.instance.logAdsInfo("${mTempKey}_Found cached ad, hashCode = ${adView.hashCode()}")
                val lastLoadTime = adLoadTimes.get(adView.hashCode())
                val curTime = System.currentTimeMillis()
                // A cached view must have an entry in adLoadTimes, or !! throws. 60 * 60 * 1000 =
                // 3,600,000 ms, so a cached view expires after one hour.
                if ((curTime - lastLoadTime!! >= 60 * 60 * 1000)) {
                    shouldLoadAds = true
                    // A time of 0 keeps this entry expired on every later check.
                    adLoadTimes.set(adView.hashCode(), 0)
                    adView.destroy()
                } else {
                    // Every branch sets shouldLoadAds, so its value never carries over from one
                    // slot to the next.
                    shouldLoadAds = false
                }
            } else { // 从未加载过本地缓存
                shouldLoadAds = true
            }

            if (shouldLoadAds) { // 缓存数据无效，需要重新请求广告
                LogUtils.instance.logAdsInfo("${mTempKey}_Should load banner AD now, hashCode = ${adView?.hashCode()}")
                val adIdList = if (AppInitFlags.enabled) { // 调试
                    listOf(
                        "ca-app-pub-3940256099942544/9214589741",
                    )
                } else {
                    listOf(
                        "YOUR_BANNER_AD_UNIT_ID_1",
                        "YOUR_BANNER_AD_UNIT_ID_2",
                        "YOUR_BANNER_AD_UNIT_ID_3",
                    )
                }
                adView = loadBidAd(activity, adIdList)
            }

            if (adView != null) {
                adsList.add(adView)
            }
        }
        return adsList
    }
}
