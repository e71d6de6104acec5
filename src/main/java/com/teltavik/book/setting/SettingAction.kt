/*
 * Actions the settings view model handles: measure cache or clear it.
 */
package com.teltavik.book.setting

import android.content.Context

sealed class SettingAction {
    data object GetCacheSize : SettingAction()
    data class ClearCache(val context: Context) : SettingAction()
}
