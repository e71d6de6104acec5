/*
 * Settings view model that turns actions into file-system work on the app's internal and external
 * cache directories and publishes the total as a formatted size string in SettingState.
 * GetCacheSize only measures. ClearCache deletes both directories and then measures again, so
 * observers see the size after clearing. Both paths catch exceptions, and a failure leaves the
 * state as it was.
 */
package com.teltavik.book.setting

import android.text.format.Formatter
import com.teltavik.book.base.BaseEffect
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 *
 * Settings 界面viewmodel
 */
class SettingViewModel(initialState: SettingState) :
    MviViewModel<SettingState, SettingAction, BaseEffect>(initialState)
    , CoroutineScope by CoroutineScope(Dispatchers.IO + SupervisorJob()) {

    /**
     * Adds the length of each top-level entry in both cache directories and does not descend into
     * subdirectories; a missing directory or null listing adds nothing. For example, 1,000
     * internal bytes plus 500 external bytes gives 1,500 before Formatter turns it into text.
     */
    fun calculateCacheSize() {
        try {
            var cacheSize = 0L
            // 计算内部缓存大小
            val cacheFiles = AppContext.getCacheDir().listFiles()
            if (cacheFiles != null) {
                for (file in cacheFiles) {
                    cacheSize += file.length()
                }
            }
            // 计算外部缓存大小
            val externalCacheFiles = AppContext.getExternalCacheDir()?.listFiles()
            if (externalCacheFiles != null) {
                for (file in externalCacheFiles) {
                    cacheSize += file.length()
                }
            }
            // 使用 Formatter 将大小转换为易读的格式
            val cacheSizeString = Formatter.formatFileSize(AppContext.getAppContext(), cacheSize)
            setState {
                copy(cacheSize = cacheSizeString)
            }
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }
    }

    override fun handleAction(action: SettingAction) {
        when (action) {
            is SettingAction.GetCacheSize -> {
                calculateCacheSize()
            }

            is SettingAction.ClearCache -> {
                try {
                    deleteRecursively(AppContext.getCacheDir())
                    deleteRecursively(AppContext.getExternalCacheDir())
                    calculateCacheSize()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Deletes depth-first so each directory is empty before its own delete. Returns false for null
     * or non-existent paths, and stops at the first child that fails, leaving later siblings in
     * place.
     */
    private fun deleteRecursively(file: File?): Boolean {
        return if (file != null && file.isDirectory) {
            for (child in file.list()) {
                val success = deleteRecursively(File(file, child))
                if (!success) {
                    return false
                }
            }
            file.delete()
        } else if (file != null && file.isFile) {
            file.delete()
        } else {
            false
        }
    }
}
