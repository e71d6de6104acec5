/*
 * Initializes MMKV once, on a background thread that the main thread waits for; several startups
 * name it as a dependency.
 */
package com.teltavik.book.startup.app

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.evdetro.framework.core.utils.AppContext
import storage.MmkvInitializer

class SyncInitStorageStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        // The shared flag skips a second MMKV setup. Data is stored in <files dir>/mmkv, and
        // logging is at info level.
        if (!MmkvInitializer.isInitialized) {
            val filesDir = AppContext.getFilesDir2()
            val cacheDir = AppContext.getCacheDir2()
            MMKV.initialize(context, "${filesDir?.absolutePath}/mmkv", cacheDir?.absolutePath, MMKVLogLevel.LevelInfo)
            MmkvInitializer.isInitialized = true
        }
        return true
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }

    override fun waitOnMainThread(): Boolean = true
}
