/*
 * Loads, caches and shows a single app-open ad, and reports paid and show events. fetchAd runs on
 * a global coroutine scope and tries ad unit ids in order through the suspending loadAd until one
 * returns an ad. It then stores that ad with its load time, and schedules retries of failed rounds
 * on the main looper with growing delays. showAd, also called from onStateChanged on a foreground
 * start after more than 300,000 ms in the background, shows the cached ad only while it is fresh
 * and the request and show intervals kept in AppOpenAdState have passed; otherwise it starts a
 * fetch. FullScreenCallback clears the cached ad and refetches after dismissal.
 */
package com.teltavik.ads.admob

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.teltavik.ads.stat.AdStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.tencent.mmkv.MMKV
import com.evdetro.framework.core.coroutine.ThreadUtil
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.TimeFormatUtils
import app.remoteconfig.AdConfig
import app.url.AppInitFlags
import adstate.AppOpenAdState
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

object AppOpenAdManager : LifecycleEventObserver {
    var appOpenAd: AppOpenAd? = null
    var appContext: Context? = null
    /**
     * Stops fetchAd from starting overlapping load rounds; it is set before the id loop and
     * cleared in finally, so an exception cannot leave it set.
     */
    private var isLoading = false
    var isShowing = false
    /**
     * Time the cached ad was stored; fetchAd and showAd treat ads older than 14,220 seconds as
     * stale.
     */
    private var loadedAtMillis: Long = 0
    /**
     * Number of failed load rounds; it sets the retry delay in fetchAd.
     */
    private var retryAttempts: Double = 0.0
    /**
     * Minimum gap in ms since the last show, compared with AppOpenAdState().adShowTime.
     */
    var minShowIntervalMillis = 60_000
    /**
     * Minimum gap in ms since the last request, compared with AppOpenAdState().getAdReqTime().
     */
    var minRequestIntervalMillis = 60_000

    private var loadCallback: AppOpenLoadCallback? = null

    var isEnabled = true


    /**
     * Suspends until the continuation handed to AppOpenLoadCallback is resumed; the callback is
     * held in a field while the load runs. With no appContext, no load is started.
     */
    suspend fun loadAd(adUnitId: String): InitAdResult = suspendCoroutine {
        loadCallback = AppOpenLoadCallback(it)
        val request = AdRequest.Builder().build()
        appContext?.let { context ->
            AppOpenAd.load(context, adUnitId, request, loadCallback!!)
        }
    }

    fun fetchAd(isInit: Boolean) {
        ThreadUtil.getGlobalScope().launch {
            // The initial fetch goes ahead even in the background; later fetches need the app in
            // the foreground.
            if (!isInit && AppContext.isAppInForeground().not()) {
                /*非初始化且不在前台时不加载*/
                return@launch
            }
            if (appOpenAd == null) {
            } else {
                // A cached ad younger than 14,220 s (14220 × 1000 ms) is kept, and no new load
                // starts.
                val wasLoadTimeLessThanNHoursAgo: Boolean =
                    System.currentTimeMillis() - loadedAtMillis < 14220L * 1000
                if (wasLoadTimeLessThanNHoursAgo) {
                    return@launch
                }
            }
            if (isLoading) {
                return@launch
            }
            isLoading = true
            var loadedAd: AppOpenAd? = null
            try {
                //广告位竞价
                val adIdList = if (AppInitFlags.enabled) {
                    listOf("ca-app-pub-3940256099942544/9257395921")
                } else {
                    val adList = AdConfig.openAdSlotIds
                    if (adList.isEmpty()) {
                        listOf(
                            "YOUR_OPEN_AD_UNIT_ID_1",
                            "YOUR_OPEN_AD_UNIT_ID_2",
                            "YOUR_OPEN_AD_UNIT_ID_3",
                            "YOUR_OPEN_AD_UNIT_ID_4"
                        )

                    } else {
                        AdConfig.openAdSlotIds
                    }
                }
                LogUtils.logAdsInfo("load open ad by bidding:${adIdList}")
                // Ids are tried one at a time in list order; the first one that returns an ad
                // wins, and the remaining ids are never requested.
                for (adId in adIdList) {
                    loadedAd = loadAd(adId).ad
                    if (loadedAd != null) {
                        break
                    }
                }
                if (loadedAd == null) {
                } else {
                    appOpenAd = loadedAd
                    // Each paid event is reported with the ad's source, and its value is added to
                    // a per-day revenue total in micros kept in MMKV.
                    loadedAd.setOnPaidEventListener(OnPaidEventListener {
                        val revenueInMicros = it.valueMicros
                        val currencyCode = it.currencyCode
                        val precisionType = it.precisionType
                        val adUnitId = appOpenAd?.adUnitId
                        val adapterClassName =
                            appOpenAd?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
                        AdStatEvent(CommonEventValue.Action.PAIED).apply {
                            fromParam.set(AdStatEvent.From.OPEN_AD)
                            valueParam.set(revenueInMicros)
                            networkParam.set(adapterClassName)
                            currencyTypeParam.set(currencyCode)
                            precisionParam.set(precisionType)
                            adKeyParam.set(adUnitId)
                            installDayParam.set(AppOpenAdState.getInstallDays())
                        }.report()
                        val day = TimeFormatUtils.formatDate(System.currentTimeMillis())
                        var key: String =
                            "conversion_value_ad_" + day
                        // Reads today's total (0 if absent) and adds this event; for example,
                        // 1,200 stored plus 350 micros writes 1,550 back under the same key.
                        var conversionValue =
                            MMKV.mmkvWithID("ad_local_data_evdetro.app.config").decodeLong(key, 0)
                                .plus(revenueInMicros)
                        key = "conversion_value_ad_" + day
                        MMKV.mmkvWithID("ad_local_data_evdetro.app.config").encode(key, conversionValue)
                    })

                    loadedAtMillis = System.currentTimeMillis()
                }

            } finally {
                isLoading = false
            }
            if (loadedAd == null) {
                retryAttempts++
                if (retryAttempts > 3) {
                } else {
                    // The delay is 2^attempts seconds, with the exponent capped at 6: attempts 1,
                    // 2 and 3 give 2 s, 4 s and 8 s. From the fourth failure on, no retry is
                    // scheduled.
                    val delayMillis =
                        TimeUnit.SECONDS.toMillis(2.0.pow(Math.min(6.0, retryAttempts)).toLong())
                    val handler = Handler(Looper.getMainLooper())
                    // The retry re-enters fetchAd as a non-initial call, so it loads only while
                    // the app is in the foreground.
                    handler.postDelayed({ fetchAd(false) }, delayMillis)
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val currentTimeMillis = System.currentTimeMillis()
        // Shows the ad only when ON_START arrives more than 300,000 ms after the time
        // AppOpenAdState holds as backgroundTimeMs.
        val timeout = currentTimeMillis - AppOpenAdState().backgroundTimeMs > 300_000L
        if (event == Lifecycle.Event.ON_START && timeout) {
            showAd()
        }
    }

    fun showAd() {
        // This stops showing only; fetchAd does not check isEnabled and can still load.
        if (!isEnabled) {
            LogUtils.logAdsInfo("open_ad: disabled show")
            return
        }
        val wasLoadTimeLessThanNHoursAgo: Boolean =
            appOpenAd != null && System.currentTimeMillis() - loadedAtMillis < 14220L * 1000

        if (wasLoadTimeLessThanNHoursAgo && isShowing.not()) {
            //判断当前时间 请求距离是否到达
            val currentTimeMillis = System.currentTimeMillis()
            // Both checks compare against times persisted in AppOpenAdState; for example, a
            // request 30,000 ms ago under the 60,000 ms default returns without showing or
            // fetching.
            if (currentTimeMillis - AppOpenAdState().getAdReqTime() < minRequestIntervalMillis) {
                AppOpenAdState().getAdReqTime()
                return
            }
            if (currentTimeMillis - AppOpenAdState().adShowTime < minShowIntervalMillis) {
                val last = AppOpenAdState().adShowTime


                return
            }
            // The request time and isShowing are set before show, so a repeated call cannot start
            // a second show.
            AppOpenAdState().setAdReqTime(System.currentTimeMillis())
            isShowing = true
            appOpenAd!!.fullScreenContentCallback = FullScreenCallback()
            // Without a top activity, isShowing is reset and the ad stays cached for a later call.
            AppContext.getTopActivity()?.let {
                appOpenAd?.show(it)
            } ?: run { isShowing = false }

        } else {
            // A missing or stale ad, or one already showing, leads to a fetch instead of a show.
            fetchAd(false)
        }
    }


    /**
     * Carries either the loaded ad or the load error; fetchAd reads only ad.
     */
    data class InitAdResult(val ad: AppOpenAd? = null, val loadAdError: LoadAdError? = null)
}
