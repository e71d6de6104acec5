/*
 * Background startup task that waits for the router and storage startups and then calls
 * AppStorageHolder.getPublicDatabase off the main thread. The returned database is discarded, so
 * the call is made only for its side effects, and the dependency callback does nothing.
 */
package com.teltavik.book.startup.app

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup
import app.dratetix.AppStorageHolder

class AsyncInitDbStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
            "com.teltavik.book.startup.app.SyncInitRouterStartup",
            "com.teltavik.book.startup.app.SyncInitStorageStartup"
        )
    }

    override fun onDependenciesCompleted(
        startup: Startup<*>,
        result: Any?
    ) {

    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean {
        AppStorageHolder.getPublicDatabase()
        return true
    }

}
