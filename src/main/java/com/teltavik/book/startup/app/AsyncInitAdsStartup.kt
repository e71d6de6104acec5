package com.teltavik.book.startup.app

import android.content.Context
import app.prefs.UserProfileProvider
import com.teltavik.ads.admob.AppOpenAdManager
import com.rousetime.android_startup.AndroidStartup
import com.evdetro.framework.core.utils.TimeFormatUtils
import adstate.AppOpenAdState

class AsyncInitAdsStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
            "com.teltavik.book.startup.app.SyncInitRouterStartup",
            "com.teltavik.book.startup.app.SyncInitStorageStartup"
        )
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        // Cleared at each cold start, so the continue-reading entry hidden in the last run may
        // show again.
        UserProfileProvider.initialized = false

        // Initialize app open ad state and start app open ads
        if (AppOpenAdState().date == "") {
            AppOpenAdState().date = TimeFormatUtils.format(System.currentTimeMillis())
        }

        // The context must be set before fetchAd, which may load ads with it.
        AppOpenAdManager.appContext = context
        AppOpenAdManager.fetchAd(true)

        return true
    }
}
