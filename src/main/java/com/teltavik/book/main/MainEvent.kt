/*
 * Events the main screen handles: idle, selecting a tab, and loading banner ads.
 */
package com.teltavik.book.main

import androidx.fragment.app.FragmentActivity

sealed class MainEvent {
    data object Idle : MainEvent()

    data class SelectTabIndex(val index: Int) : MainEvent()

    data class GetBannerAds(val activity: FragmentActivity) : MainEvent()
}
