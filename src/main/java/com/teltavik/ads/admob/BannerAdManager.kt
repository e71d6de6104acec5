/*
 * Keeps a process-wide cache of banner AdViews and reuses each one for up to an hour after it
 * loaded. The suspend loadBannerAds checks foreground state and SDK readiness, then walks the
 * cache slots and calls loadBidAd for empty or expired ones. loadBidAd tries ad unit ids in order
 * and records each success in both cachedAds and adLoadTimes, keyed by the view's hashCode, so the
 * two must change together.
 */
package com.teltavik.ads.admob

import androidx.fragment.app.FragmentActivity
import app.url.AppInitFlags
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.evdetro.framework.core.coroutine.ThreadUtil
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BannerAdManager {
    /**
     * Slot i is reused for the i-th requested banner, and newly loaded ads are appended at the
     * end.
     */
    private var cachedAds: ArrayList<AdView> = ArrayList()
    /**
     * Load time in milliseconds per cached ad, keyed by AdView.hashCode(); an entry set to 0 marks
     * a destroyed ad waiting for its replacement.
     */
    private var adLoadTimes: LinkedHashMap<Int, Long> = LinkedHashMap()

    // Prefix of this manager's ad log lines
    private const val mTempKey = "BannerAdManager"

    /**
     * Carries either the loaded ad or its error out of the load continuation.
     */
    data class InitAdResult(val ad: AdView? = null, val loadAdError: LoadAdError? = null)

    fun loadBannerAds(
        activity: FragmentActivity,
        callback: (ads: List<AdView>?) -> Unit
    ) {
        ThreadUtil.getMainScope().launch {
            // Loads a single banner; the callback gets null when the app is in the background or
            // the SDK is not ready, otherwise a list that may be empty.
            callback(loadBannerAds(activity, 1))
        }
    }

    /**
     * Returns up to loadSize banners, or null when nothing can be loaded yet.
     */
    suspend fun loadBannerAds(activity: FragmentActivity, loadSize: Int): List<AdView>? {
        val appContext = AppContext.getAppContext()

        // 先判断是否在前后台
        if (AppContext.isAppInForeground().not()) {
            LogUtils.instance.logAdsInfo("${mTempKey}_Returning empty list for banner ads (not in foreground)")
            return null // 在后台直接返回
        }


        val initStatus: InitializationStatus? = try {
            MobileAds.getInitializationStatus()
        } catch (t: Throwable) {
            null
        }
        val initSize = initStatus?.adapterStatusMap?.size ?: 0

        // The SDK counts as not ready when the status call failed or reports zero adapters.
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
                // The age limit is 60*60*1000 = 3,600,000 ms, so an ad loaded at time t is reused
                // until t+3,599,999 and is destroyed and reloaded from t+3,600,000; every cached
                // ad must have a stored time.
                if ((curTime - lastLoadTime!! >= 60 * 60 * 1000)) {
                    shouldLoadAds = true
                    adLoadTimes.set(adView.hashCode(), 0)
                    adView.destroy()
                } else {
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
                val expiredAd = adView
                // loadBidAd appends the new ad to cachedAds, so an expired ad's replacement is
                // moved from the end into slot i and the old time entry is dropped, which keeps
                // the cache size unchanged.
                adView = loadBidAd(activity, adIdList)
                if (expiredAd != null && adView != null) {
                    cachedAds.remove(adView)
                    cachedAds[i] = adView
                    adLoadTimes.remove(expiredAd.hashCode())
                }
            }

            // A slot whose reload failed is skipped, so the list can be shorter than loadSize.
            if (adView != null) {
                adsList.add(adView)
            }
        }
        return adsList
    }

    // 加载 banner 广告
    suspend fun loadBidAd(activity: FragmentActivity, list: List<String>): AdView? {
        LogUtils.logV("dratetix_ads") { "[BannerAdManager] 开始加载banner广告" }
        // Tries each ad unit id in turn and returns the first banner that loads, or null when
        // every id fails or the list is empty.
        list.forEach {
            val initResult = suspendCoroutine { continuation ->
                val adView = AdView(activity)
                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, -1)
                adView.setAdSize(adSize)
                adView.adUnitId = it
                adView.adListener = BannerAdListener(continuation, adView)
                LogUtils.logV("dratetix_ads") { "[BannerAdManager] 加载广告 id=${it} adSize=${adSize}" }
                // loadAd is posted to the main dispatcher, so it runs on the main thread whatever
                // context the caller uses.
                CoroutineScope(Dispatchers.Main).launch {
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
            // A failed id moves on to the next one in the list.
            val ad = initResult.ad ?: return@forEach
            ad.onPaidEventListener = AdPaidEventListener(ad, it)
            adLoadTimes[ad.hashCode()] = System.currentTimeMillis()
            cachedAds.add(ad)
            return ad
        }
        return null
    }
}
