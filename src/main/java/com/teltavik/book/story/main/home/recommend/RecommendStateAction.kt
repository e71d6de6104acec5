package com.teltavik.book.story.main.home.recommend

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch

class RecommendStateAction(
    private val viewModel: RecommendViewModel,
    private val actionType: Int     // 0 getMoreMayLikeBooks
) : Function1<RecommendState, Any> {

    /**
     * Type 0 launches the may-like fetch and returns Unit at once. Every other type returns the
     * state the refresh action starts from: temporary lists and read marks cleared.
     */
    override fun invoke(state: RecommendState): Any {
        return when (actionType) {
            0 -> {
                viewModel.viewModelScope.launch { viewModel.loadMoreMayLikeBooks(state) }
                Unit
            }
            else -> state.copy(
                tempRecBooks = null, preloadChapterList = null, lastRankId = -1,
                lastReadStatus = -1, shouldShowTipToast = true
            )
        }
    }
}
