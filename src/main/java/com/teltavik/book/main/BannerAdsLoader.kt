/*
 * Loads banner ads for the activity and stores them in the view model's state, turning a null
 * result into an empty list.
 */
package com.teltavik.book.main

import androidx.fragment.app.FragmentActivity
import com.teltavik.ads.admob.BannerAdManager

internal class BannerAdsLoader(
    private val activity: FragmentActivity,
    private val viewModel: MainViewModel
) {

    operator fun invoke() {
        BannerAdManager.loadBannerAds(activity) { ads ->
            viewModel.setState { this.copy(bannerAds = ads.orEmpty()) }
        }
    }

}
