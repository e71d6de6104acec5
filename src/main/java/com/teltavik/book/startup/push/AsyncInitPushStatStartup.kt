/*
 * Sets up analytics as a background startup task. It runs only after the router, Firebase and
 * storage tasks have run, and the main thread does not wait for it.
 */
package com.teltavik.book.startup.push

import android.content.Context
import com.teltavik.book.base.AnalyticsInitializer
import com.rousetime.android_startup.AndroidStartup
import com.evdetro.framework.core.utils.AppContext
import analytics.AnalyticsEvent
import appinfo.AppInfoProvider

internal class AsyncInitPushStatStartup : AndroidStartup<Boolean>() {

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    /**
     * The startup library matches dependencies by these exact qualified class names, so this list
     * must be updated whenever any of these classes is renamed or moved.
     */
    override fun dependenciesByName(): List<String> {
        return listOf(
            "com.teltavik.book.startup.push.AsyncInitPushRouterStartup",
            "com.teltavik.book.startup.push.AsyncInitPushFireBaseStartup",
            "com.teltavik.book.startup.push.AsyncInitPushStorageStartup"
        )
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        // The provider factory is set before initialize is called, so it is in place when
        // analytics starts. The context passed to create is not used; AppContext supplies the
        // application context.
        AnalyticsEvent.providerFactory = { AppInfoProvider() }
        AnalyticsInitializer.initialize(AppContext.getAppContext())
        return true
    }
}
