package com.teltavik.book.story.main.home.recommend

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

class RecommendStateAction(
    private val viewModel: RecommendViewModel,
    private val actionType: Int     // 0 getMoreMayLikeBooks
) : Function1<RecommendState, Any> {

    /**
     * Type 0 launches the may-like fetch and returns Unit at once. Every other type runs the
     * refresh action directly and returns its result.
     */
    override fun invoke(state: RecommendState): Any {
        return when (actionType) {
            0 -> {
                viewModel.viewModelScope.launch { getMoreMayLikeBooks(viewModel, state) }
                Unit
            }
            else -> recommendRefreshAction(viewModel, state)
        }
    }
}
