/*
 * Decides when an AdMob interstitial may appear, then loads, caches and shows it. Ad unit IDs come
 * from a test ID, a fixed fallback list or remote config, and loadAd tries them one by one,
 * keeping the first that fills. The loaded ad is held in a SoftReference along with its load time.
 * For up to an hour, showAdIfReady and its delayed overload can show it; when there is none, they
 * start loadAndShowAd. The isShowing flag is shared by the loading and showing paths, and each
 * path checks and sets it first, so a request made while another is busy returns early. preload
 * fills the cache ahead of time and reschedules itself with a growing delay after failures, while
 * setConfig replaces the limits that showAdIfReady enforces.
 */
package com.teltavik.ads.admob

import android.app.Activity
import app.url.AppInitFlags
import adstate.AppOpenAdState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.teltavik.book.base.BaseActivity
import com.tencent.mmkv.MMKV
import com.evdetro.framework.core.coroutine.ThreadUtil
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.formatDate
import java.lang.ref.SoftReference
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import app.remoteconfig.AdConfig
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.OnPaidEventListener
import com.teltavik.ads.stat.AdStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.utils.TimeFormatUtils
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All state lives in this singleton, so every caller shares one cached ad, one busy flag and one
 * set of limits.
 */
object InterstitialAdManager {


    // 核心配置参数
    private var intervalMs = 60000
    /**
     * Compared with the per-day count stored under inter_ad_<date>; showAdIfReady stops once that
     * count reaches this value.
     */
    private var maxDailyShows = 10
    /**
     * Per-day conversion count that must be reached before showAdIfReady shows anything; zero or
     * less turns the check off.
     */
    private var minConversions = 2
    /**
     * Caps both the attempt rounds in loadAndShowAd and the failed preload rounds before preload
     * stops rescheduling itself.
     */
    private val maxRetries = 3
    /**
     * Reset to 10 by every setConfig call and compared in showAdIfReady against the time since the
     * last app-open ad.
     */
    private var cooldownMinutes = 10

    // 状态控制
    var cachedAd: SoftReference<InterstitialAd>? = null // 缓存广告对象
    /**
     * Busy flag shared by loading and showing; every entry point checks it and raises it before
     * starting, so a second request returns early.
     */
    var isShowing = false          // 广告是否正在加载或展示
    /**
     * Despite the name, this holds the time the cached ad finished loading; isCachedAdValid treats
     * the ad as stale one hour after it.
     */
    private var lastShowTime: Long = 0      // 最后一次广告加载完成时间戳
    /**
     * Reports the paid value of the cached interstitial and adds it to the day's total, in micros.
     */
    private val paidEventListener = OnPaidEventListener { value ->
        val ad = cachedAd?.get()
        // The ad source and unit are read from the current cache, so both are reported as null if
        // the SoftReference was already cleared.
        AdStatEvent(CommonEventValue.Action.PAIED).apply {
            this.fromParam.set(AdStatEvent.From.INTERSTITIAL_AD)
            this.valueParam.set(value.valueMicros)
            this.networkParam.set(ad?.responseInfo?.loadedAdapterResponseInfo?.adSourceName)
            this.currencyTypeParam.set(value.currencyCode)
            this.precisionParam.set(value.precisionType)
            this.adKeyParam.set(ad?.adUnitId)
            this.installDayParam.set(AppOpenAdState.getInstallDays())
        }.send()
        // Revenue accumulates under a key built from getConversionTime, so each period keeps its
        // own total; a stored 1000 plus a 250-micro event is written back as 1250.
        val time = TimeFormatUtils.getConversionTime(System.currentTimeMillis())
        val conversionValue = MMKV.mmkvWithID("ad_local_data_evdetro.app.config")
            .decodeLong("conversion_value_ad_$time", 0L) + value.valueMicros
        MMKV.mmkvWithID("ad_local_data_evdetro.app.config").encode("conversion_value_ad_$time", conversionValue)
    }
    /**
     * 加载并展示广告（核心方法）
     */
    suspend fun loadAndShowAd(activity: Activity) {
        // 防重校验：已有广告在展示则直接返回
        if (isShowing) {
            LogUtils.logVerbose("dratetix_ads", "Ad is already showing or loading")
            return
        }

        // Raised before any suspension, so a call arriving while this one waits on a load returns
        // at the check above.
        isShowing = true // 标记广告开始展示流程

        // The finally block clears the flag on every exit, including the early returns after a
        // show or a successful load.
        try {
            val initTime = System.currentTimeMillis() // 记录加载起始时间

            // 重试机制：最多重试maxRetries次
            for (attempt in 1..maxRetries) {
                // A still-valid cached ad, possibly filled by preload, is shown at once without a
                // new request.
                if (isCachedAdValid()) {
                    // 缓存广告有效，直接展示
                    cachedAd?.get()?.show(activity)
                    return
                }
                //bidding聚合ID
                val list = if(AppInitFlags.enabled){
                    // 使用AdMob官方测试ID
                    listOf("ca-app-pub-3940256099942544/1033173712")
                }else if(AdConfig.interAdSlotIds.isEmpty()){
                    // Used only when remote config supplies no slot IDs and the test flag is off.
                    listOf(
                        "YOUR_INTER_AD_UNIT_ID_1",
                        "YOUR_INTER_AD_UNIT_ID_2",
                        "YOUR_INTER_AD_UNIT_ID_3",
                        "YOUR_INTER_AD_UNIT_ID_4",
                    )
                }else{
                    AdConfig.interAdSlotIds
                }
                LogUtils.logAdsInfo("load inter ad by bidding:$list")
                // IDs are tried strictly in order, each load suspending until its callback
                // answers; the first fill wins and later IDs are not requested.
                var ad: InterstitialAd? = null
                // 依次加载，取第一个加载成功的广告
                for (adId in list) {
                    val adResult = loadAd(adId)
                    if(adResult.interstitialAd != null){
                        ad = adResult.interstitialAd
                        break
                    }
                }
                if(ad != null){
                    // Measured from before the first attempt, so it includes earlier failed rounds
                    // and their retry waits.
                    val duration = System.currentTimeMillis() - initTime // 计算总耗时
                    // 将广告存入缓存
                    cachedAd = SoftReference(ad)
                    // 设置广告收益回调
                    cachedAd?.get()?.onPaidEventListener = paidEventListener
                    // 设置广告展示状态回调
                    cachedAd?.get()?.fullScreenContentCallback = FullScreenAdCallback()
                    // 记录广告加载完成时间
                    lastShowTime = System.currentTimeMillis()

                    val appInfoStr = "==> load inter ad: adUnitId=${cachedAd?.get()?.adUnitId} "+
                            " duration=${duration}ms,retryCount=${attempt - 1}"

                    LogUtils.logVerbose("dratetix_ads", appInfoStr)
                    // Shown only if loading took at most one second; a slower ad, say 1400 ms,
                    // stays cached for a later showAdIfReady call within the hour.
                    if (duration <=1000) {
                        cachedAd?.get()?.show(activity)
                    }
                    return
                }
                // 重试延迟（随尝试次数递增）
                kotlinx.coroutines.delay(50L * attempt)
            }
        } finally {
            isShowing = false // 确保状态重置
        }
        // Reached only after all maxRetries rounds fail; with 3 rounds the waits are 50, 100 and
        // 150 ms, the last spent before giving up.
        LogUtils.logVerbose("dratetix_ads", "==> load ad failed")
    }

    /**
     * 检查缓存广告是否有效
     */
    private fun isCachedAdValid(): Boolean {
        // 有效条件：广告存在且加载后未超过1小时
        return cachedAd?.get() != null &&
                (System.currentTimeMillis() - lastShowTime) < 3600_000
    }

    /**
     * 初始化广告结果数据类
     * @param interstitialAd 加载成功的广告对象
     * @param loadAdError 加载失败的错误信息
     */
    data class InitAdResult(
        val interstitialAd: InterstitialAd? = null,
        val loadAdError: LoadAdError? = null
    )

    /**
     * 挂起式加载广告请求
     * @param adId 广告ID
     * @return InitAdResult 加载结果封装
     */
    private suspend fun loadAd(adId: String): InitAdResult =
        suspendCoroutine { continuation ->
            InterstitialAd.load(
                AppContext.getAppContext(),
                adId,
                AdRequest.Builder().build(),
                AdLoadCallback(adId,continuation)
            )
        }

    /**
     * 更新广告配置
     * @param newInterval 新的时间间隔（秒）
     * @param newMaxDaily 新的最大展示次数
     */
    fun setConfig(newInterval: Int, newMaxDaily: Int,minAdCount:Int) {
        // Input is in seconds, so 30 becomes 30000 ms; values above Int.MAX_VALUE / 1000 wrap
        // around in Int arithmetic.
        intervalMs = newInterval * 1000
        maxDailyShows = newMaxDaily
        minConversions = minAdCount
        // Each config update re-enables loading and restores the default cooldown, whatever was
        // set before.
        isLoadDisabled = false
        cooldownMinutes = 10
        LogUtils.logVerbose("dratetix_ads", "config-> intervalMs=${intervalMs},maxDailyShows=${maxDailyShows},minAdCount=${minAdCount}")
    }


    /**
     * When true, showAdIfReady returns before reading any counters.
     */
    private var isLoadDisabled = false

    /**
     * Counts failed preload rounds and serves as the backoff exponent in preload.
     */
    private var ratio: Double  = 0.toDouble()

    /**
     * 展示广告的核心判断方法
     * 包含所有展示条件的校验，包括SDK初始化状态检查
     * @param activity 当前Activity实例
     */
    fun showAdIfReady(activity: BaseActivity<*>) {
        // Each check below only logs and returns on failure, leaving the cache and counters
        // untouched.
        if(!AppContext.isAppInForeground()){
            LogUtils.logVerbose("dratetix_ads", "app in background,can load inter")
            return
        }

        // 检查SDK初始化状态
        var status: InitializationStatus? = null
        try {
            // A throw is swallowed; the null status then gives an adapter count of zero, which is
            // treated as an uninitialized SDK.
            status = MobileAds.getInitializationStatus()
        } catch (e: Throwable) {
            // 忽略初始化状态异常
        }
        val adapterStatusCount = status?.adapterStatusMap?.size ?: 0

        // 广告展示条件判断链：
        // 1. SDK必须初始化完成
        if (adapterStatusCount <= 0) {
            LogUtils.logVerbose("dratetix_ads", "mobile sdk not init")
            return
        }else{
            LogUtils.logVerbose("dratetix_ads", "mobile sdk init，init status count=${status?.adapterStatusMap?.size}")
        }
        // 2. 广告加载未被禁用
        if (isLoadDisabled) {
            LogUtils.logVerbose("dratetix_ads", "ad load disabled")
            return
        }
        // 3. 达到最小转化次数要求
        val currentTime = System.currentTimeMillis()
        // The formatted date keys the daily counters, so a new date string starts them from zero.
        val dateStr = currentTime.formatDate()
        val stateInfo = AppOpenAdState().describe()
        LogUtils.logVerbose("dratetix_ads", "aaaa-> $stateInfo")
        val conversionCountKey = "inter_ad_$dateStr"
        // Only read here; this method does not increment the daily show count.
        val adCount = MMKV.mmkvWithID("ad_local_data_evdetro.app.config").decodeInt(conversionCountKey, 0)
        val conversionCountKey2 = "conversion_ad_$dateStr"
        val conversionCount = MMKV.mmkvWithID("ad_local_data_evdetro.app.config").decodeInt(conversionCountKey2, 0)
        // With minConversions 2, a stored count of 1 returns here and a count of 2 passes.
        if (minConversions > 0 &&conversionCount < minConversions) {
            LogUtils.logVerbose("dratetix_ads", "do not reach min  conversion")
            return
        }

        // 4. 距离上次展示时间超过间隔
        if (AppOpenAdState().lastInterAdShowTime > 0 &&
            currentTime - AppOpenAdState().lastInterAdShowTime < intervalMs) {
            // A zero last time means no interstitial recorded and skips this check; otherwise,
            // with intervalMs 60000, a show 45 s ago blocks.
            LogUtils.logVerbose("dratetix_ads", "show interval within $intervalMs ms, last=${AppOpenAdState().lastInterAdShowTime}")
            return
        }

        //5. 距离上次开屏广告展示超过冷却时间
        val lastTime = AppOpenAdState().lastAdShowTime
        if (currentTime - lastTime < cooldownMinutes) {
            LogUtils.logVerbose("dratetix_ads", "can not show cose of after show app open ed,only ${AppOpenAdState().lastAdShowTime} min")
            return
        }
        // With the default limit of 10, a stored count of 10 blocks and 9 passes.
        LogUtils.logVerbose("dratetix_ads", "adCountKey:$adCount,maxDailyShows:$maxDailyShows")
        // 6. 未超过每日最大展示次数
        if (adCount >= maxDailyShows) {
            LogUtils.logVerbose("dratetix_ads", "can not show cose of max day shows")
            return
        }

        // 7. 广告已加载完成且未展示
        if (isCachedAdValid()) {
            LogUtils.logVerbose("dratetix_ads", "show cacached ad")
            // Busy is checked only after validity, so even a valid ad waits if a load or show is
            // already running.
            if (isShowing) {
                LogUtils.logVerbose("dratetix_ads", "can not show ad ,because some ad show,please wait")
                return
            }
            val ad = cachedAd?.get() ?: return
            // Raised before show so other callers treat the ad as in use.
            isShowing = true
            ad.show(activity)
        } else {
            // 未加载时开始加载流程
            ThreadUtil.getMainScope().launch { loadAndShowAd(activity) }
        }
    }

    /**
     * Posted to the main looper by preload as its delayed retry; it passes false, so the retry is
     * skipped while the app is in the background.
     */
    private class InterstitialPreloadRunnable : Runnable {
        override fun run() {
            preload(false)
        }
    }

    fun preload(init: Boolean) {
        ThreadUtil.getMainScope().launch {
            // A true init skips the foreground check, so the caller can preload regardless of
            // foreground state.
            if (!init && !AppContext.isAppInForeground()) {
                return@launch
            }
            val status = try {
                MobileAds.getInitializationStatus()
            } catch (e: Throwable) {
                null
            }
            val numInitializedAdapters = status?.adapterStatusMap?.size ?: 0
            if (numInitializedAdapters <= 0) {
                return@launch
            }

            // Returns without loading when the cache already holds a fresh ad or another load or
            // show holds the busy flag.
            if (isCachedAdValid()) return@launch
            if (isShowing) return@launch
            isShowing = true

            try {
                val adSlotId = if (AppInitFlags.enabled) {
                    listOf("ca-app-pub-3940256099942544/1033173712")
                } else {
                    if (AdConfig.interAdSlotIds.isEmpty()) {
                        listOf("YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_4"
                        )
                    } else {
                        AdConfig.interAdSlotIds
                    }
                }

                LogUtils.logAdsInfo("load inter ad by bidding:$adSlotId")

                var loadResult: InitAdResult? = null
                for(id in adSlotId) {
                    val result = loadAd(id)
                    if(result.interstitialAd != null) {
                        loadResult = result
                        break
                    }
                }

                if (loadResult?.interstitialAd != null) {
                    // Listeners and load time are attached together with the cache, as
                    // loadAndShowAd does after its own successful load.
                    cachedAd = SoftReference(loadResult.interstitialAd!!).also {
                        it.get()?.onPaidEventListener = paidEventListener
                        it.get()?.fullScreenContentCallback = FullScreenAdCallback()
                        lastShowTime = System.currentTimeMillis()
                    }
                } else {
                    // Each failed round raises ratio; once it exceeds maxRetries (3), preload
                    // stops rescheduling.
                    ratio += 1.0
                    if (ratio > maxRetries) return@launch

                    // Exponential backoff, capped at 2^6 seconds
                    val delay = TimeUnit.SECONDS.toMillis(2.0.pow(minOf(6.0, ratio)).toLong())
                    // Delay is 2^ratio seconds: 2 s after the first failure, 4 s after the second,
                    // 8 s after the third; the fourth failure returns above.
                    Handler(Looper.getMainLooper()).postDelayed(InterstitialPreloadRunnable(), delay)
                }
            } finally {
                // Cleared immediately after posting, before the delayed retry runs, so that retry
                // can claim the flag again.
                isShowing = false
            }
        }
    }

    /**
     * With a valid cached ad this overload waits the given delay before showing; otherwise it
     * starts loadAndShowAd at once and ignores the delay.
     */
    fun showAdIfReady(activity: Activity, delay: Long) {
        if (isCachedAdValid()) {
            ThreadUtil.getMainScope().launch {
                kotlinx.coroutines.delay(delay)
                // After the wait, showCachedAd rechecks the busy flag and the reference but not
                // the one-hour age.
                withContext(Dispatchers.Main) {
                    this@InterstitialAdManager.showCachedAd(activity)
                }
            }
        } else {
            ThreadUtil.getMainScope().launch {
                loadAndShowAd(activity)
            }
        }
    }

    /**
     * Shared show step for the delayed overload: it skips if busy or if the SoftReference was
     * cleared, then raises the flag before showing.
     */
    private fun showCachedAd(activity: Activity) {
        if (isShowing) return
        val ad = cachedAd?.get() ?: return
        isShowing = true
        ad.show(activity)
    }
}
