/*
 * Background startup task that waits for the router, storage, network and remote config startups.
 * It starts the Mobile Ads SDK and gives the logged-in user id to AppsFlyer and RewardAdManager.
 * It also hands the remote client info and a loading dialog to RewardAdManager. Then it picks
 * app-open ad intervals from AdConfig by install age, writes them into AppOpenAdManager, and runs
 * AdMobInitializer.initialize(1) through launchInProcess. Any Throwable stops the remaining steps
 * without logging.
 */
package com.teltavik.book.startup.app

import com.alibaba.android.arouter.launcher.ARouter
import android.content.Context
import android.util.Log
import app.network.interceptor.AppConfigHolder
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.teltavik.ads.admob.AdMobInitializer
import com.teltavik.ads.admob.AppOpenAdManager
import com.teltavik.ads.admob.RewardAdManager
import com.teltavik.book.base.dialog.RewardDialog
import com.teltavik.book.base.launchInProcess
import com.teltavik.book.login.export.LoginService
import com.rousetime.android_startup.AndroidStartup
import com.evdetro.framework.core.utils.AppContext
import adstate.AppOpenAdState
import app.remoteconfig.AdConfig

class AsyncInitAdSdkStartup : AndroidStartup<Boolean>() {
    /**
     * Resolved through ARouter on first use, which needs the router startup listed below to have
     * run.
     */
    private val loginService by lazy { ARouter.getInstance().navigation(LoginService::class.java) as LoginService }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
            "com.teltavik.book.startup.app.SyncInitRouterStartup",
            "com.teltavik.book.startup.app.SyncInitStorageStartup",
            "com.teltavik.book.startup.app.AsyncInitNetworkStartup",
            "com.teltavik.book.startup.app.AsyncInitRemoteConfigStartup"
        )
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        try {
            // Initialize the Mobile Ads SDK and log the status of each mediation adapter
            MobileAds.initialize(context, AdSdkInitCompleteListener())
            // When no user is logged in, neither id is set here.
            if (loginService.isLoggedIn(AppContext.application)) {
                AppsFlyerLib.getInstance().setCustomerUserId(loginService.getUserId().toString())
                RewardAdManager.getInstance().userId = loginService.getUserId().toString()
            }
            // Read under the holder's class lock so the client info is not seen half-published by
            // another startup thread.
            val remoteAdConfig = synchronized(AppConfigHolder::class.java) {
                AppConfigHolder.CLIENT_INFO.value
            }
            RewardAdManager.getInstance().data = remoteAdConfig
            RewardAdManager.getInstance().loadingDialog = RewardDialog()

            // Defaults hold unless getInstallDays() returns 0 or 1. For example, 0 selects all
            // three oneDay* values and 1 selects the twoDay* values; 2 or more keeps the defaults.
            var globalInterval: Int = AdConfig.globalAdDuration
            var openAdInterval: Int = AdConfig.openAdDuration
            var openAdLimit: Int = AdConfig.openAdLimitDaily
            when (AppOpenAdState.getInstallDays()) {
                0 -> {
                    globalInterval = AdConfig.oneDayGlobalAdDuration
                    openAdInterval = AdConfig.oneDayOpenAdDuration
                    openAdLimit = AdConfig.oneDayOpenAdLimitDaily
                }
                1 -> {
                    globalInterval = AdConfig.twoDayGlobalAdDuration
                    openAdInterval = AdConfig.twoDayOpenAdDuration
                    openAdLimit = AdConfig.twoDayOpenAdLimitDaily
                }
            }
            // The seconds are scaled to milliseconds, so 30 becomes 30000. The global interval
            // limits requests and the open-ad interval limits shows.
            AppOpenAdManager.minRequestIntervalMillis = globalInterval * 1000
            AppOpenAdManager.minShowIntervalMillis = openAdInterval * 1000
            AppOpenAdManager.isEnabled = !AdConfig.disableOpenAd
            launchInProcess { AdMobInitializer.initialize(1) }
        } catch (e: Throwable) {
        }
        // Reports success even when the try block threw.
        return true
    }

    companion object {
        @JvmStatic
        fun logInitializationStatus(status: InitializationStatus) {
            val statusMap = status.getAdapterStatusMap()
            for (adapterClass in statusMap.keys) {
                val adapterStatus =
                    statusMap[adapterClass]
                val logMessage = String.format(
                    "Admob mediation Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, adapterStatus!!.getDescription(),
                    adapterStatus.getLatency()
                )
                Log.i("dratetix_ads", logMessage)
            }
        }
    }
}
