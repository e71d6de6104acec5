/*
 * Starts a view-model coroutine that loads native ads, given a state snapshot.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.base.launchInViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1

class LoadAdsAction(private val viewModel: RecommendViewModel) : Function1<RecommendState, Unit> {

    override fun invoke(state: RecommendState) {
        // realTimeHot and bookHot are that snapshot's nativePos1Ad and nativePos2Ad, and either
        // may be null.
        viewModel.launchInViewModel { viewModel.getNativeAds(state.realTimeHot, state.bookHot) }
    }
}
