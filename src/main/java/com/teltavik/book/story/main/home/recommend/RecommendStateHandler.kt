package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.base.launchInViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function1

class RecommendStateHandler(
    private val viewModel: RecommendViewModel
) : Function1<RecommendState, Unit> {

    /**
     * Runs handleSelectedTags for this state snapshot as a coroutine started by the view model.
     */
    override fun invoke(state: RecommendState) {
        viewModel.launchInViewModel { viewModel.handleSelectedTags(state) }
    }
}
