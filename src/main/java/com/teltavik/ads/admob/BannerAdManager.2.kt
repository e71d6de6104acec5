package com.teltavik.ads.admob

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.evdetro.framework.core.coroutine.ThreadUtil
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import config.AppInitFlags
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BannerAdManager {
    val cachedAds = ArrayList<AdView>()
    private val adLoadTimes = mutableMapOf<Int, Long>()

    data class InitAdResult(val ad: AdView? = null, val loadAdError: LoadAdError? = null)

    fun loadBannerAds(
        activity: FragmentActivity,
        callback: (ads: List<AdView>?) -> Unit
    ) {
        ThreadUtil.getMainScope().launch {
            // Loads a single banner; the callback gets null when ads are disabled or the SDK is
            // not ready, otherwise a list that may be empty.
            callback(loadBannerAds(activity, 1))
        }
    }

    /**
     * 加载多个banner广告
     * @param activity Activity
     * @param count Int
     * @return List<AdView>?
     */
    suspend fun loadBannerAds(
        activity: FragmentActivity,
        count: Int
    ): List<AdView>? {
        val ads = cachedAds
        if (!AppContext.isAdEnabled()) {
            LogUtils.logW("dratetix_ads") { "[BannerAdManager] 广告SDK未初始化" }
            return null
        }
        val status = try {
            MobileAds.getInitializationStatus()
        } catch (throwable: Throwable) {
            null
        }
        // An empty or missing adapter map is treated as the SDK not having finished initializing,
        // so nothing is loaded.
        if ((status?.adapterStatusMap?.size ?: 0) <= 0) {
            LogUtils.logW("dratetix_ads") { "[BannerAdManager] 广告SDK未初始化完毕" }
            return null
        }
        LogUtils.logV("dratetix_ads") { "[BannerAdManager] 广告适配器数 ${status?.adapterStatusMap?.size}" }
        val allDeferred = arrayListOf<AdView>()
        LogUtils.logV("dratetix_ads") { "[BannerAdManager] 需要游标数 $count 缓存广告数 ${ads.size}" }
        for (index in 0 until count) {
            // Slot index reuses the cached banner at the same position; a slot beyond the cache
            // size always loads a new one.
            val ad = if (ads.size > 0 && index < ads.size) ads[index] else null
            if (ad != null) {
                LogUtils.logV("dratetix_ads") { "[BannerAdManager] 存在游标$index" }
                val loadTime = adLoadTimes[ad.hashCode()]
                // Cached banners older than one hour are destroyed and replaced by a fresh load;
                // younger ones are returned as they are. The entry is keyed by hashCode and set
                // when the ad is cached, so a cached ad is expected to have one.
                if (System.currentTimeMillis() - loadTime!! >= 60 * 60 * 1000) {
                    adLoadTimes[ad.hashCode()] = 0L
                    ad.destroy()
                } else {
                    // 直接使用
                    allDeferred.add(ad)
                    continue
                }
            }
            LogUtils.logV("dratetix_ads") { "[BannerAdManager] 游标$index 广告为空，重新加载" }
            val bannerAdIds = if (AppInitFlags.isDebug) listOf("ca-app-pub-3940256099942544/9214589741") else listOf(
                "YOUR_BANNER_AD_UNIT_ID_1",
                "YOUR_BANNER_AD_UNIT_ID_2",
                "YOUR_BANNER_AD_UNIT_ID_3"
            )
            val adView = getBannerAd(activity, bannerAdIds)
            if (adView != null) {
                allDeferred.add(adView)
            }
        }
        LogUtils.logV("dratetix_ads") { "[BannerAdManager] 成功请求广告数 ${allDeferred.size}" }
        return allDeferred
    }

    // 加载 banner 广告
    suspend fun getBannerAd(activity: FragmentActivity, list: List<String>): AdView? {
        LogUtils.logV("dratetix_ads") { "[BannerAdManager] 开始加载banner广告" }
        list.forEach {
            // Ad unit ids are tried in order; the first one that loads wins and the rest are
            // skipped. If every id fails, the result is null.
            val initResult = suspendCoroutine { continuation ->
                val adView = AdView(activity)
                // A width of -1 is passed as given to the adaptive anchored size for the current
                // orientation.
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, -1)
                adView.setAdSize(adSize)
                adView.adUnitId = it
                adView.adListener = BannerAdListener(continuation, adView)
                LogUtils.logV("dratetix_ads") { "[BannerAdManager] 加载广告 id=${it} adSize=${adSize}" }
                // loadAd is posted to the main thread, and the coroutine suspends until the
                // listener resumes it with a loaded view or an error.
                CoroutineScope(Dispatchers.Main).launch {
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
            val ad = initResult.ad ?: return@forEach
            ad.onPaidEventListener = BookTagViewModel(ad, it)
            // The load time is recorded under the view's hashCode so a later call can judge its
            // age against the one-hour limit.
            adLoadTimes[ad.hashCode()] = System.currentTimeMillis()
            cachedAds.add(ad)
            return ad
        }
        return null
    }
}
