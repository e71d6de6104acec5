/*
 * Hands the state snapshot it is invoked with, and the view model, to LoadAdsBlock inside a
 * coroutine from launchInViewModel.
 */
package com.teltavik.book.story.main.home.newtab

import com.teltavik.book.base.launchInViewModel

/**
 * Starts loading the native ad of the tab unless the current state already holds one.
 */
internal class GetAdsHandler(private val viewModel: BookNewViewModel) : (BookNewState) -> Unit {
    override fun invoke(state: BookNewState) {
        viewModel.launchInViewModel { LoadAdsBlock(state, viewModel).run() }
    }
}
