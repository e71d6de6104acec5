/*
 * When the given state holds no banner ads, hands a call to BannerAdsLoader for this activity and
 * view model to launchInViewModel; otherwise it does nothing.
 */
package com.teltavik.book.main

import androidx.fragment.app.FragmentActivity
import com.teltavik.book.base.launchInViewModel

class BannerAdsCheck(val viewModel: MainViewModel, val activity: FragmentActivity) : (MainState) -> Unit {
    override fun invoke(state: MainState) {
        if (state.bannerAds.isEmpty()) {
            viewModel.launchInViewModel { BannerAdsLoader(activity, viewModel)() }
        }
    }
}
