/*
 * Keeps a slot-indexed cache of AdMob native ads along with their load times. loadNativeAds runs
 * only while the app is in the foreground and the SDK reports adapter status. It then walks
 * adCount slots, reusing a cached ad younger than an hour, and otherwise destroying that ad and
 * loading a replacement through loadBidAd. loadBidAd tries unit ids in order, and it records each
 * loaded ad's time and cache entry before returning it, which the expiry check relies on. The
 * cache and the time map are plain shared collections that every call touches.
 */
package com.teltavik.ads.admob

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import app.remoteconfig.AdConfig
import app.url.AppInitFlags
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

object AdMobInitializer {

    /**
     * Index i of this cache is reused for slot i of loadNativeAds; a destroyed ad stays in the list
     * until a new ad for its slot loads.
     */
    val loadedAds = arrayListOf<NativeAd>()
    /**
     * Keyed by the NativeAd's hashCode; 0 marks an ad that was destroyed as expired.
     */
    val adLoadTimes = mutableMapOf<Int, Long>()

    /** Kotlin callers reach the object itself through this. */
    val instance: AdMobInitializer
        get() = this

    /** Warms the cache with adCount native ads once the SDK is up. */
    suspend fun initialize(adCount: Int) {
        // Same as calling loadNativeAds and dropping the list.
        loadNativeAds(adCount)
    }

    /** Destroys every cached ad, so low memory frees them. */
    fun releaseAllNativeAds() {
        loadedAds.forEach { it.destroy() }
        loadedAds.clear()
        // Clearing the times as well keeps the hash keys of destroyed ads from lingering.
        adLoadTimes.clear()
    }

    /**
     * Returns null when loading is skipped, and otherwise the list of ads gathered for the slots.
     */
    suspend fun loadNativeAds(adCount: Int): List<NativeAd>? {
        if (!AppContext.isAppInForeground()) {
            LogUtils.logI { "当前不在前台，不加载广告" }
            return null
        }

        // 初始化状态同步
        val initStatus = runCatching { MobileAds.getInitializationStatus() }.getOrNull()
        // An empty or missing adapter status map is taken as "SDK not initialized yet", so nothing
        // loads.
        if ((initStatus?.adapterStatusMap?.size ?: 0) <= 0) {
            LogUtils.logI { "广告相关初始化未完成" }
            return null
        }

        LogUtils.logI {
            "已初始化完成广告: ${initStatus?.adapterStatusMap?.size ?: 0}, " +
                    "已缓存${loadedAds.size}"
        }
        val result = arrayListOf<NativeAd>()

        // 加载指定数量的广告（自动复用有效缓存）
        repeat((0 until adCount).count()) {
            // A slot past the end of the cache gives null, so a new ad is loaded for it.
            val preparedAd = loadedAds.getOrNull(it)
            val isExpired = preparedAd == null || run {
                LogUtils.logI { "检查缓存广告: ${preparedAd.hashCode()}" }
                // The !! needs a load time for every cached ad; loadBidAd records it before adding
                // the ad to loadedAds.
                val loadTime = adLoadTimes[preparedAd.hashCode()]!!
                // 60 * 60 * 1000 = 3,600,000 ms: an ad cached an hour or more ago is replaced.
                System.currentTimeMillis() - loadTime >= 60 * 60 * 1000
            }
            if (isExpired) {
                preparedAd?.also { expiredAd ->
                    adLoadTimes[expiredAd.hashCode()] = 0L
                    expiredAd.destroy()
                }
                LogUtils.logI { "开始加载新广告" }

                // When AppInitFlags.enabled is set, a single fixed unit id is used. Otherwise the
                // remote-config ids are used, falling back to the three listed ids when that list
                // is empty.
                val slotIds = if (AppInitFlags.enabled) {
                    listOf("ca-app-pub-3940256099942544/2247696110")
                } else {
                    AdConfig.nativeAdSlotIds.ifEmpty {
                        listOf(
                            "YOUR_NATIVE_AD_UNIT_ID_1",
                            "YOUR_NATIVE_AD_UNIT_ID_2",
                            "YOUR_NATIVE_AD_UNIT_ID_3"
                        )
                    }
                }
                // When every unit id fails this slot adds nothing, so the result can hold fewer
                // than adCount ads.
                loadBidAd(slotIds)?.also { newAd ->
                    result.add(newAd)
                    // loadBidAd has already appended newAd at the end, so when it replaces a
                    // cached ad it moves from the end into slot it. For example, a cache of [A, B]
                    // with B expired becomes [A, B, C], then [A, B], then [A, C]. When the slot
                    // was empty, the appended entry stays where it is.
                    if (preparedAd != null) {
                        loadedAds.removeAt(loadedAds.lastIndex)
                        loadedAds[it] = newAd
                    }
                }
            } else {
                // Not expired means preparedAd was found, so the !! holds.
                result.add(preparedAd!!)
            }
        }
        return result
    }

    /**
     * Carries the outcome of one load; loadBidAd reads only ad, and moves on to the next id when
     * it is null.
     */
    data class InitAdResult(
        val ad: NativeAd? = null,
        val loadAdError: LoadAdError? = null,
    )

    suspend fun loadBidAd(
        adKeys: List<String>,
    ): NativeAd? {
        LogUtils.log("load native ad by bidding:$adKeys")
        /**
         * Ids are tried one by one, each suspending until its load succeeds or fails; the first
         * loaded ad wins.
         */
        adKeys.forEach { adKey ->
            val result = suspendCoroutine<InitAdResult> { continuation ->
                val adLoaderRef = Ref.ObjectRef<AdLoader?>()
                // Built with the application context, so the load is not tied to an activity.
                val adLoader = AdLoader.Builder(AppContext.getAppContext(), adKey)
                    .forNativeAd(NativeAdLoadedListener(adLoaderRef, continuation))
                    .withAdListener(NativeAdFailedListener(adKey, continuation))
                    .build()
                // Must be set before loadAd, because NativeAdLoadedListener reads it in the load
                // callback.
                adLoaderRef.element = adLoader
                // Starts the request; the coroutine stays suspended until a listener resumes the
                // continuation.
                adLoader.loadAd(AdRequest.Builder().build())
            }
            val nativeAd = result.ad
            if (nativeAd != null) {
                nativeAd.setOnPaidEventListener(NativeAdPaidEventReporter(nativeAd, adKey))
                // The time is recorded before the ad enters loadedAds, so the lookup in
                // loadNativeAds finds it.
                adLoadTimes[nativeAd.hashCode()] = System.currentTimeMillis()
                loadedAds.add(nativeAd)
                return nativeAd
            }
        }
        /**
         * Also reached when the id list is empty.
         */
        return null
    }
}
