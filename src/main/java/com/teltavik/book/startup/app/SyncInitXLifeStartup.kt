/*
 * Attaches the app-open ad manager as an observer of the process lifecycle once the storage and
 * router startups have finished.
 */
package com.teltavik.book.startup.app

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.teltavik.ads.admob.AppOpenAdManager
import com.rousetime.android_startup.AndroidStartup

/**
 * AppOpenAd 广告
 */
class SyncInitXLifeStartup: AndroidStartup<Boolean>() {

    override fun waitOnMainThread(): Boolean = false

    /**
     * create runs on the main thread, which the lifecycle registry requires for addObserver.
     */
    override fun callCreateOnMainThread(): Boolean = true

    override fun create(context: Context): Boolean {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppOpenAdManager)
        return true
    }

    override fun dependenciesByName(): List<String> = listOf(
        "com.teltavik.book.startup.app.SyncInitStorageStartup",
        "com.teltavik.book.startup.app.SyncInitRouterStartup",
    )

}
