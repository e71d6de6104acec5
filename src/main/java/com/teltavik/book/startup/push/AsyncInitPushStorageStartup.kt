/*
 * Initialises MMKV at most once, using an mmkv folder under the app root directory and the app
 * cache directory. It runs as a startup task that the main thread waits for.
 */
package com.teltavik.book.startup.push

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.evdetro.framework.core.utils.AppContext
import storage.MmkvInitializer

class AsyncInitPushStorageStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Boolean {
        // The shared MmkvInitializer flag skips initialisation if it has already happened, and it
        // is set right after a successful call.
        if (!MmkvInitializer.isInitialized) {
            val rootDir = AppContext.getRootDir()
            val cacheDir = AppContext.getCacheDir()
            MMKV.initialize(context, rootDir?.absolutePath + "/mmkv", cacheDir?.absolutePath, MMKVLogLevel.LevelInfo)
            MmkvInitializer.isInitialized = true
        }

        return true
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }
}
