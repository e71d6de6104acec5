package com.teltavik.book.main

import com.airbnb.mvrx.MavericksState
import com.google.android.gms.ads.AdView

/**
 * State of MainViewModel: the banner ads loaded for the main page, empty until the first load.
 */
data class MainState(
    val bannerAds: List<AdView> = emptyList()
) : MavericksState
