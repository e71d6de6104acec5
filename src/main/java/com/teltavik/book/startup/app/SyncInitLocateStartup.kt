/*
 * Loads country and language settings. The defaults are set at once, and then a background
 * coroutine reads a bundled JSON asset and replaces them if it parses. This startup runs after the
 * storage and router startups, and the main thread waits only for the defaults, because create
 * returns before the coroutine ends.
 */
package com.teltavik.book.startup.app

import android.content.Context
import app.config.LocalConfigResult
import com.teltavik.book.base.local.AppLocalConfigManager
import com.rousetime.android_startup.AndroidStartup
import com.rousetime.android_startup.Startup
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.JsonUtils
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 本地配置
 */
class SyncInitLocateStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        AppLocalConfigManager.initDefaultCountryLang()
        // The coroutine is not joined, so the 500 ms delay and the file read run after create
        // returns.
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            val content = readLocalFile2(AppContext.getAppContext(), "locate/country_lang.json")
            // A missing asset gives null content, which Gson turns into null, and a parse error is
            // also mapped to null, so the defaults stay.
            val config = try {
                JsonUtils.gson().fromJson(content, LocalConfigResult::class.java)
            } catch (e: Throwable) {
                null
            }
            if (config != null){
                AppLocalConfigManager.replaceConfigs(config.version, config.configs)
            }
        }
        return true
    }

    override fun dependenciesByName(): List<String> =
        listOf("com.teltavik.book.startup.app.SyncInitStorageStartup", "com.teltavik.book.startup.app.SyncInitRouterStartup")

    override fun onDependenciesCompleted(startup: Startup<*>, result: Any?) {
    }

    override fun waitOnMainThread(): Boolean = true

    /**
     * Reads the asset into one buffer sized by available() and decodes it as UTF-8; an IOException
     * gives null.
     */
    private fun readLocalFile2(context: Context, fileName: String): String? {
        try {
            val inputStream = context.assets.open(fileName)
            val bytes = ByteArray(inputStream.available())
            inputStream.read(bytes)
            inputStream.close()
            return String(bytes, Charsets.UTF_8)
        } catch (e: IOException) {
        }
        return null
    }
}
