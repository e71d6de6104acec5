/*
 * Loads, caches and shows rewarded ads through one app-wide instance, trying a list of ad unit
 * keys in order. Each load or show is a suspend wrapper: it hands its continuation to a task run
 * on the activity's UI thread and resumes with that task's result. preload fills the cache in the
 * background and retries with backoff. The two show paths reuse a cached ad that is under an hour
 * old, or else load one with short linear retries, then pass an int code to canPass, with -1 when
 * every round fails. Each successful load attaches the shared paid-event listener and a
 * RewardAdCallback.
 */
package com.teltavik.ads.admob

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.teltavik.book.base.dialog.RewardDialog
import com.teltavik.book.reader.main.CanPassCallback
import com.evdetro.framework.core.coroutine.ThreadUtil
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import handler.HttpRouteObserver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlin.math.pow

class RewardAdManager {

    /**
     * The cached ad that isAdValid checks. Each successful load in this class replaces it.
     */
    var rewardedAd: RewardedAd? = null

    /**
     * Time of the last successful load in preload, in epoch milliseconds. isAdValid ages the
     * cached ad from this value.
     */
    private var lastLoadTime = 0L

    /**
     * Counts preload rounds in which every key failed. It is a Double because it feeds pow
     * directly.
     */
    private var retryCount = 0.0

    /**
     * Set from outside. While it is null, the show and dismiss calls below do nothing.
     */
    var loadingDialog: RewardDialog? = null

    var isShowInProgress = false

    /**
     * Stops a second preload coroutine from starting while one is still looping over keys.
     */
    private var isPreloading = false

    private val paidEventListener = HttpRouteObserver(this, 3)

    var userId = ""

    /** Client info read at startup (AsyncInitAdSdkStartup). */
    var data: String = ""

    var lastAdKey = ""

    /**
     * Holds either the loaded ad or the load error from one attempt. The show loops treat a set
     * error, or a null ad, as a failed key.
     */
    data class InitAdResult(
        val rewardedAd: RewardedAd? = null,
        val loadAdError: LoadAdError? = null
    )

    private fun isAdValid(): Boolean {
        /**
         * 1 * 60 * 60 * 1000 = 3,600,000 ms, so an ad counts as valid for one hour after
         * lastLoadTime.
         */
        return rewardedAd != null && System.currentTimeMillis() - lastLoadTime < 1 * 60 * 60 * 1000
    }

    /**
     * Suspends until LoadRewardAdTask resumes the continuation. The cast requires the task to
     * resume with an InitAdResult.
     */
    private suspend fun loadRewardAd(
        activity: Activity,
        adKey: String
    ): InitAdResult = suspendCoroutine<Any?> { cont ->
        activity.runOnUiThread(
            LoadRewardAdTask(
                activity,
                adKey,
                cont
            )
        )
    } as InitAdResult

    /**
     * Suspends until ShowRewardAdTask resumes with an Int result code, which becomes the return
     * value.
     */
    private suspend fun showRewardAd(activity: Activity, rewardedAd: RewardedAd): Int =
        suspendCoroutine<Any?> { cont ->
            activity.runOnUiThread(ShowRewardAdTask(activity, rewardedAd, cont))
        } as Int

    /**
     * Same as showRewardAd, but ShowVerifiedRewardAdTask also gets this manager.
     */
    private suspend fun showVerifiedRewardAd(
        activity: Activity,
        rewardedAd: RewardedAd
    ): Int =
        suspendCoroutine<Any?> { cont ->
            activity.runOnUiThread(ShowVerifiedRewardAdTask(this, rewardedAd, activity, cont))
        } as Int

    fun preload(
        activity: Activity,
        adKeys: List<String>
    ) {
        val context = com.evdetro.framework.core.utils.AppContext.appContext
        // Loads nothing while the app is in the background, and schedules no retry either.
        if (!AppContext.isAppInForeground()) {
            return
        }
        ThreadUtil.getGlobalScope().launch {
            // Skipping here keeps a fresh cached ad from being replaced.
            if (isAdValid()) return@launch
            if (isPreloading) return@launch
            isPreloading = true
            try {
                for (adKey in adKeys) {
                    val initAdResult = loadRewardAd(activity, adKey)
                    if (initAdResult.rewardedAd != null) {
                        rewardedAd = initAdResult.rewardedAd
                        rewardedAd?.setOnPaidEventListener(paidEventListener)
                        rewardedAd?.fullScreenContentCallback = RewardAdCallback(
                            this@RewardAdManager,
                            activity,
                            adKeys
                        )
                        this@RewardAdManager.lastLoadTime = System.currentTimeMillis()
                        return@launch
                    }
                }
            } finally {
                // Clears the flag on every exit from the try, including a success return or a
                // thrown load.
                isPreloading = false
            }
            retryCount += 1.0
            // Example: the first failed round waits 2^1 = 2 s, the second 4 s and the third 8 s.
            // On the fourth failure retryCount is 4, so no further retry is scheduled.
            if (retryCount > 3) return@launch
            // Retry with exponential backoff, capped at 2^6 seconds
            Handler(Looper.getMainLooper()).postDelayed(
                { this@RewardAdManager.preload(activity, adKeys) },
                TimeUnit.SECONDS.toMillis(
                    2.0.pow(min(6.0, retryCount)).toLong()
                )
            )
        }
    }

    /**
     * Runs the server show flow in the global coroutine scope. canPass is called from that
     * coroutine and not switched to the main thread.
     */
    fun showServerAd(activity: FragmentActivity, adKeys: List<String>, canPass: (Int) -> Unit) {
        try {
            ThreadUtil.getGlobalScope().launch {
                showIfServerAdReady(adKeys, canPass, activity)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * The watch-ad dialog's call: [canPass] is told the ad's result code on the main thread, as it
     * shows the reader's loading, a toast and closes the dialog.
     */
    fun showServerAd(activity: FragmentActivity, adKeys: List<String>, canPass: CanPassCallback) =
        showServerAd(activity, adKeys) { code: Int -> activity.runOnUiThread { canPass(code) } }

    /**
     * Each round tries every key in order, and the first ad that loads is stored and shown. After
     * a failed round the wait grows linearly: 200 ms, then 400 ms, then 600 ms. After the third
     * round canPass gets -1, so the added wait is 1.2 s in total.
     */
    private suspend fun showIfServerAdReady(
        adKeys: List<String>,
        canPass: (Int) -> Unit,
        activity: FragmentActivity
    ) {
        LogUtils.logAdsInfo("show reward ad by bidding:$adKeys")
        if (isAdValid()) {
            // A valid cached ad is shown at once, without the loading dialog.
            val code = showVerifiedRewardAd(activity, rewardedAd!!)
            canPass(code)
            return
        }
        activity.runOnUiThread {
            loadingDialog?.show(activity.supportFragmentManager, "LoadingDialog")
        }
        var retryCount = 1
        while (true) {
            for (adKey in adKeys) {
                val initAdResult = loadRewardAd(activity, adKey)
                if (initAdResult.loadAdError != null) {
                    continue
                }
                if (initAdResult.rewardedAd == null) {
                    continue
                }
                rewardedAd = initAdResult.rewardedAd
                rewardedAd?.setOnPaidEventListener(paidEventListener)
                rewardedAd?.fullScreenContentCallback = RewardAdCallback(
                    this,
                    activity,
                    adKeys
                )
                // The dialog is dismissed before the show suspends, so it does not cover the ad.
                activity.runOnUiThread {
                    loadingDialog?.dismiss()
                }
                val code = showVerifiedRewardAd(activity, rewardedAd!!)
                canPass(code)
                return
            }
            // The delay also runs after the last round, before -1 is reported.
            delay(CONST_RETRY_TIME_GAP * retryCount)
            if (retryCount == CONST_MAX_RETRY_TIMES) {
                canPass(-1)
                activity.runOnUiThread {
                    loadingDialog?.dismiss()
                }
                return
            }
            retryCount++
        }
    }

    /**
     * Works like showIfServerAdReady, but it shows through the unverified task. It also re-shows
     * the loading dialog before each key.
     */
    suspend fun showIfNativeAdReady(
        adKeys: List<String>,
        canPass: (Int) -> Unit,
        activity: FragmentActivity
    ) {
        // While the flag is set, further calls return without calling canPass. This method clears
        // the flag only on the path where retries run out.
        if (isShowInProgress) return
        isShowInProgress = true

        if (isAdValid()) {
            val code = showRewardAd(activity, rewardedAd!!)
            canPass(code)
            return
        }
        var retryCount = 1
        while (true) {
            for (adKey in adKeys) {
                activity.runOnUiThread {
                    loadingDialog?.show(activity.supportFragmentManager, "LoadingDialog")
                }
                val initAdResult = loadRewardAd(activity, adKey)
                if (initAdResult.loadAdError != null) {
                    continue
                }
                if (initAdResult.rewardedAd == null) {
                    continue
                }
                rewardedAd = initAdResult.rewardedAd
                rewardedAd?.setOnPaidEventListener(paidEventListener)
                rewardedAd?.fullScreenContentCallback = RewardAdCallback(
                    this,
                    activity,
                    adKeys
                )
                activity.runOnUiThread {
                    loadingDialog?.dismiss()
                }
                val code = showRewardAd(activity, rewardedAd!!)
                canPass(code)
                return
            }
            delay(CONST_RETRY_TIME_GAP * retryCount)
            if (retryCount == CONST_MAX_RETRY_TIMES) {
                isShowInProgress = false
                canPass(-1)
                activity.runOnUiThread {
                    loadingDialog?.dismiss()
                }
                return
            }
            retryCount++
        }
    }

    companion object {
        private const val CONST_RETRY_TIME_GAP = 200L
        private const val CONST_MAX_RETRY_TIMES = 3

        @get:JvmName("instanceRef")
        private val instance: RewardAdManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RewardAdManager() }
        fun getInstance(): RewardAdManager {
            return instance
        }
    }


}
