/*
 * Settings screen state: the formatted cache size, null until first measured.
 */
package com.teltavik.book.setting

import com.airbnb.mvrx.MavericksState

data class SettingState(val cacheSize: String? = null) : MavericksState
