/*
 * Background startup task whose create does no work and always reports success. Its only effect is
 * ordering: it completes only after the router, storage, network and remote config startups it
 * names.
 */
package com.teltavik.book.startup.app

import android.content.Context
import com.rousetime.android_startup.AndroidStartup

class AsyncInitConfigStartup : AndroidStartup<Boolean>() {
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
        return true
    }
}
