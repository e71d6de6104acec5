package com.teltavik.ads.admob

import app.remoteconfig.AdConfig
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.url.AppInitFlags
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.evdetro.framework.core.coroutine.ThreadUtil
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object InterstitialAdManager {
    private var cachedAd: SoftReference<InterstitialAd>? = null
    private var ratio = 0.0
    private var maxRetries = 0.0
    private var lastShowTime = 0L
    private var isShowing = false
    private lateinit var paidEventListener: OnPaidEventListener

    private class InterstitialPreloadRunnable : Runnable {
        override fun run() {
            preload(false)
        }
    }

    private fun isCachedAdValid(): Boolean {
        return cachedAd?.get() != null
    }

    fun preload(init: Boolean) {
        ThreadUtil.getMainScope().launch {
            // Unless called at init, loads are skipped while the app is in the background,
            // including retries posted later.
            if (!init && !AppContext.isAppInForeground()) {
                return@launch
            }
            // A failure reading the SDK status counts as zero adapters, so nothing loads until
            // MobileAds reports at least one.
            val status = try {
                MobileAds.getInitializationStatus()
            } catch (e: Throwable) {
                null
            }
            val numInitializedAdapters = status?.adapterStatusMap?.size ?: 0
            if (numInitializedAdapters <= 0) {
                return@launch
            }

            if (isCachedAdValid()) return@launch
            // isShowing doubles as the in-flight guard, so a load is skipped while another load or
            // a show holds it.
            if (isShowing) return@launch
            isShowing = true

            try {
                val adSlotId = if (AppInitFlags.isEnabled) {
                    listOf("ca-app-pub-3940256099942544/1033173712")
                } else {
                    if (AdConfig.getInterAdSlotIds2().isEmpty()) {
                        listOf("YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
                            "YOUR_INTERSTITIAL_AD_UNIT_ID_4"
                        )
                    } else {
                        AdConfig.getInterAdSlotIds2()
                    }
                }

                LogUtils.logAdsInfo("load inter ad by bidding:$adSlotId")

                var loadResult: InitAdResult? = null
                // Slot ids are tried in order; the first one that yields an ad wins and the rest
                // are not requested.
                for(id in adSlotId) {
                    val result = loadAd(id)
                    if(result.interstitialAd != null) {
                        loadResult = result
                        break
                    }
                }

                if (loadResult?.interstitialAd != null) {
                    // Held softly, so the GC may drop the ad under memory pressure and
                    // isCachedAdValid then reports false.
                    cachedAd = SoftReference(loadResult.interstitialAd!!).also {
                        it.get()?.onPaidEventListener = paidEventListener
                        it.get()?.fullScreenContentCallback = FullScreenAdCallback()
                        lastShowTime = System.currentTimeMillis()
                    }
                } else {
                    // ratio counts failed rounds; once it exceeds maxRetries no retry is
                    // scheduled.
                    ratio += 1.0
                    if (ratio > maxRetries) return@launch

                    // Exponential backoff, capped at 2^6 seconds
                    val delay = TimeUnit.SECONDS.toMillis(2.0.pow(minOf(6.0, ratio)).toLong())
                    // Delay is 2^ratio seconds: ratio 1 gives 2 s, 3 gives 8 s, 6 or more gives 64
                    // s.
                    Handler(Looper.getMainLooper()).postDelayed(InterstitialPreloadRunnable(), delay)
                }
            } finally {
                // Runs on the early return and if loadAd throws, so the guard is always released.
                isShowing = false
            }
        }
    }

    fun showAdIfReady(activity: Activity, delay: Long) {
        // With no cached ad, delay is not applied and loading starts at once.
        if (isCachedAdValid()) {
            ThreadUtil.getMainScope().launch {
                kotlinx.coroutines.delay(delay)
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

    private fun showCachedAd(activity: Activity) {
        if (isShowing) return
        isShowing = true
        cachedAd?.get()?.show(activity)
    }

}
