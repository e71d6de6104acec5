/*
 * Loads one native ad into state unless one is already held; a null or empty result leaves state
 * unchanged.
 */
package com.teltavik.book.story.main.home.newtab

import com.teltavik.ads.admob.AdMobInitializer

class LoadAdsBlock(
    private val state: BookNewState,
    private val viewModel: BookNewViewModel
) {
    suspend fun run() {
        if (state.nativePos1Ad != null) return
        val ads = AdMobInitializer.instance.loadNativeAds(1)
        if (ads != null && ads.isNotEmpty()) {
            viewModel.setState { copy(nativePos1Ad = ads.first()) }
        }
    }
}
