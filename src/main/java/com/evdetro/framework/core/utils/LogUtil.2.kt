package com.evdetro.framework.core.utils

import android.util.Log
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object LogUtil {

    val logger: Logger = Logger.getLogger(LogUtil::class.java.name)

    init {
        okhttp3.w_2()
    }

    /**
     * Each call starts its own IO coroutine, so file records may not keep call order.
     */
    private fun logToFile(level: Level, message: String) {
        CoroutineScope(Dispatchers.IO).launch {
            logger.log(level, message)
        }
    }

    fun logVerbose(tag: String) {
        // 不输出任何日志
    }
    /**
     * Goes to both logcat and the java.util.logging logger at SEVERE.
     */
    fun logError(tag : String, message: String) {

        Log.e(tag, message)
        logToFile(Level.SEVERE, "$tag: $message")
    }

    fun logAdsInfo(message: String) {
        Log.i("dratetix_ads", message)
        logToFile(Level.INFO, "dratetix_ads: $message")
    }

}
