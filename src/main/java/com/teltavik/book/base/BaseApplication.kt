/*
 * Application base: secondary processes log a cold-boot marker and get a per-process WebView data
 * directory suffix; every process logs when onCreate ends.
 */
package com.teltavik.book.base

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils

/**
 * @describe 基类Application
 */
open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        if (!AppContext.isMainProcess(this)) {
            LogUtils.v("cold_boot_app")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // setDataDirectorySuffix exists only from Android P, and WebView will not share one data
        // directory between several processes.
        if (!AppContext.isMainProcess(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebView.setDataDirectorySuffix(AppContext.getProcessSuffix(this))
        }
        LogUtils.v(
            "BaseApplication",
            "time log BaseApplication end2: ${System.currentTimeMillis()}"
        )
    }
}
