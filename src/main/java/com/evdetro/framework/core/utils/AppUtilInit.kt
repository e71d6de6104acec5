/*
 * Copies the application's file and cache directories into AppContext fields, from which later
 * code reads them.
 */
package com.evdetro.framework.core.utils

import android.app.Application

fun initAppContext(application: Application) {
    AppContext.customFilesDir = application.filesDir
    // 只有应用程序专属的目录可以使用 getCacheDir()、getExternalCacheDir()、getFilesDir()、getExternalFilesDir() 和 getExternalMediaDirs() 方法
    AppContext.customCacheDir = application.cacheDir
    // externalCacheDir can be null when shared storage is not available.
    AppContext.customExternalCacheDir = application.externalCacheDir
    AppContext.externalFilesDirs = application.getExternalFilesDirs(null)
    AppContext.externalCacheDirs = application.externalCacheDirs
}
