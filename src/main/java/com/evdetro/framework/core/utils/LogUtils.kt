/*
 * Logcat wrapper in which the many alternative names lead into a few methods per level, each of
 * which turns a null message into an empty one. Only logError and logAdsInfo also send a record to
 * the java.util.logging logger, each from its own IO coroutine. The log file location is resolved
 * lazily from AppContext, so it needs AppContext.init first.
 */
package com.evdetro.framework.core.utils

import android.util.Log
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns at once; each record is written later in its own IO coroutine, so records from quick
 * successive calls may be logged out of call order.
 */
fun logToFile(level: Level, msg: String) {
    CoroutineScope(Dispatchers.IO).launch {
        LogUtils.logger.log(level, msg)
    }
}

fun compressAndUploadLogs(serverUrl: String) {
    CoroutineScope(Dispatchers.IO).launch {
        LogUtils.d("LogUtil uploadlogdebug", serverUrl)
        LogUtils.d("LogUtil uploadlogdebug", LogUtils.logFile.path)
    }
}

object LogUtils {

    /** Tag of the calls that pass only a message. */
    private const val TAG = "LogUtils"

    /**
     * Named after this class; records go to whatever handlers that named logger has.
     */
    val logger: Logger = Logger.getLogger(LogUtils::class.java.name)

    /** The log file under the app's files dir; resolved on first use, after AppContext.init. */
    val logFile: File by lazy { File(AppContext.getFilesDir2(), "log/app.log") }

    /** Kotlin callers reach the object itself through these. */
    @get:JvmName("instanceRef")
    val instance: LogUtils
        get() = this

    /**
     * Returns the object so that chained calls such as getInstance().logd work.
     */
    fun getInstance(): LogUtils = this

    /**
     * Each call starts its own IO coroutine, so file records may not keep call order.
     */
    private fun logToFile(level: Level, message: String) {
        CoroutineScope(Dispatchers.IO).launch {
            logger.log(level, message)
        }
    }

    fun v(msg: String?) = v(TAG, msg)

    fun v(tag: String, msg: String?) {
        // A null message is logged as an empty string.
        Log.v(tag, msg.orEmpty())
    }

    fun verbose(tag: String, msg: String?) = v(tag, msg)

    fun logV(tag: String, msg: () -> String) = v(tag, msg())

    fun d(msg: String?) = d(TAG, msg)

    fun d(tag: String, msg: String? = "") {
        Log.d(tag, msg.orEmpty())
    }

    /**
     * The lambda runs on every call, whether or not logcat keeps debug output.
     */
    fun d(tag: String, msg: () -> String) = d(tag, msg())

    /** Logs any value by its string form; null logs an empty line. */
    fun d(tag: String, value: Any?) = d(tag, value?.toString())

    fun debug(msg: String?) = d(TAG, msg)

    fun debug(tag: String, msg: String?) = d(tag, msg)

    fun log(msg: String?) = d(TAG, msg)

    fun log(tag: String, msg: String?) = d(tag, msg)

    fun logd(tag: String, msg: String?) = d(tag, msg)

    fun logD(tag: String, msg: String?) = d(tag, msg)

    fun i(msg: String?) = i(TAG, msg)

    /** Several messages are joined with spaces into one record. */
    fun i(tag: String, vararg msgs: String?) {
        // Null entries become empty strings, so ("a", null, "b") logs "a  b" with two spaces.
        Log.i(tag, msgs.joinToString(" ") { it.orEmpty() })
    }

    fun i(tag: String, msg: () -> String) = i(tag, msg())

    /**
     * logI and logE default the tag to TAG, so callers may pass only the lambda.
     */
    fun logI(tag: String = TAG, msg: () -> String) = i(tag, msg())

    fun logW(tag: String, msg: () -> String) {
        Log.w(tag, msg())
    }

    fun e(msg: String?) = e(TAG, msg)

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.orEmpty())
    }

    /**
     * A throwable without a message logs an empty message followed by its stack trace.
     */
    fun error(t: Throwable) {
        Log.e(TAG, t.message.orEmpty(), t)
    }

    fun loge(msg: String?) = e(TAG, msg)

    fun loge(tag: String, msg: String?) = e(tag, msg)

    fun logE(tag: String = TAG, msg: () -> String) = e(tag, msg())

    fun logVerbose(tag: String, message: Any? = null) {
        // 不输出任何日志
    }
    /**
     * Goes to both logcat and the java.util.logging logger at SEVERE.
     */
    fun logError(tag : String, message: String) {

        Log.e(tag, message)
        // The logger record carries the tag as a prefix, because the logger has no tag of its own.
        logToFile(Level.SEVERE, "$tag: $message")
    }

    fun logAdsInfo(message: String) {
        Log.i("dratetix_ads", message)
        // Ads records use a fixed tag in both logcat and the logger.
        logToFile(Level.INFO, "dratetix_ads: $message")
    }

}
