/*
 * Initializes an SDK on a background thread, registers this startup so its URL matcher can be
 * reached later, and creates two cache folders under the app cache directory. The matcher is built
 * lazily, so the whitelist and the lock cost nothing until createWebUrlCheck first reads it. No
 * dependencies are declared, and the main thread does not wait for this startup.
 */
package com.teltavik.book.startup.app

import android.content.Context
import app.url.AppInitFlags
import app.url.UrlMatcher
import campaign.HostWhitelist
import common.StartupHolder
import com.evdetro.framework.core.mvi.SdkConfig
import com.evdetro.framework.core.mvi.SdkInitializer
import com.rousetime.android_startup.AndroidStartup
import com.evdetro.framework.core.utils.AppContext
import java.io.File

class AsyncInitOtherStartup : AndroidStartup<Boolean>() {
    /**
     * Built once, on first read, through createJsBridgeManager.
     */
    private val jsBridgeManager: UrlMatcher by lazy { createJsBridgeManager() }

    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        SdkInitializer(SdkConfig()).initialize()
        // Registered for UrlMatcher.instance, which takes this startup's matcher on first use.
        StartupHolder.startupRef = lazyOf(this)
        val bookCache = File(AppContext.getCacheDir2().absoluteFile, "book_cache")
        val detailCache = File(AppContext.getCacheDir2().absoluteFile, "book_detail_cache")
        // Errors from creating the folders are swallowed, so create still returns true.
        try {
            if (!bookCache.exists()) {
                bookCache.mkdirs()
            }
            if (!detailCache.exists()) {
                detailCache.mkdirs()
            }
        } catch (ignored: Throwable) {
        }
        return true
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }

    override fun waitOnMainThread(): Boolean = false

    companion object {
        @JvmStatic
        fun createJsBridgeManager(): UrlMatcher {
            val config = HostWhitelist()
            // Construction is serialized on the AppInitFlags class object.
            return synchronized(AppInitFlags::class.java) {
                UrlMatcher(config)
            }
        }

        @JvmStatic
        fun createWebUrlCheck(startup: AsyncInitOtherStartup): UrlMatcher = startup.jsBridgeManager
    }
}
