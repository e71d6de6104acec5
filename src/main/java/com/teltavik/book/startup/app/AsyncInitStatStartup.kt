/*
 * Sets the analytics provider factory, starts analytics and records the first launch time, all on
 * a background thread after the storage and router startups finish; the main thread does not wait.
 */
package com.teltavik.book.startup.app

import android.content.Context
import analytics.AnalyticsEvent
import app.prefs.UserProfileProvider
import appinfo.AppInfoProvider
import com.teltavik.book.base.AnalyticsInitializer
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup
import com.evdetro.framework.core.utils.AppContext

class AsyncInitStatStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        // Each call of the factory builds a new AppInfoProvider.
        AnalyticsEvent.providerFactory = { AppInfoProvider() }
        AnalyticsInitializer.initialize(AppContext.getAppContext())
        val profileProvider = UserProfileProvider()
        // Only a stored time of zero or less is overwritten, so the first recorded launch time is
        // kept on later starts.
        if (profileProvider.startTime <= 0L) {
            val writer = UserProfileProvider()
            val startTime = System.currentTimeMillis()
            writer.startTime = startTime
        }
        return true
    }

    override fun dependenciesByName(): List<String> =
        listOf("com.teltavik.book.startup.app.SyncInitStorageStartup", "com.teltavik.book.startup.app.SyncInitRouterStartup")

    override fun onDependenciesCompleted(startup: Startup<*>, result: Any?) {
    }

    override fun waitOnMainThread(): Boolean = false
}
