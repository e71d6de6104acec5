/*
 * Initialises the deeplink router with the startup context. It runs as a background startup task
 * with no dependencies, and the main thread does not wait for it. AsyncInitPushStatStartup lists
 * it as one of its dependencies.
 */
package com.teltavik.book.startup.push

import android.content.Context
import com.teltavik.book.base.DeeplinkRouter
import com.rousetime.android_startup.AndroidStartup

class AsyncInitPushRouterStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        DeeplinkRouter.initRouter(context)
        return true
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }
}
