/*
 * Initializes the deeplink router on a background thread with no dependencies. The main thread
 * waits for it, and the stat, locate and app-open-ad startups list it as a dependency.
 */
package com.teltavik.book.startup.app

import android.content.Context
import com.teltavik.book.base.DeeplinkRouter
import com.rousetime.android_startup.AndroidStartup

class SyncInitRouterStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        DeeplinkRouter.initRouter(context)
        return true
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }

    override fun waitOnMainThread(): Boolean = true
}
