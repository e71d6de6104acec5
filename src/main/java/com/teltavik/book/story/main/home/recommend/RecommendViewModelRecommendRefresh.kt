/*
 * Refreshes every recommend-page section at once by running each loader as a child of one
 * coroutineScope, and updates the state only after all of them finish. If any child throws, the
 * scope cancels the others and rethrows, so the final state update is skipped.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.download.fragment.downloaded.BookItemClickListener
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.tab.ServiceLocator

suspend fun RecommendViewModel.recommendRefresh(manual: Boolean, onlyRequest: Boolean) {
    coroutineScope {
        // This loader is started with launch rather than async, so it is joined instead of
        // awaited.
        val recommendAsync = launch { loadRecommendAsync() }
        val weeklyAsync = async {
            ServiceLocator.storyService.awaitRanking(
                observable = BookItemClickListener(this@recommendRefresh, 2),
                onError = null
            )
        }
        val garnoTroAsync = async { loadGarnoTroAsync() }
        val interestTagsAsync = async { loadInterestTagsAsync() }
        val categoryMapAsync = async { loadCategoryMapAsync() }
        val mayLikeAsync = async { loadMayLikeAsync(manual, onlyRequest) }
        recommendAsync.join()
        weeklyAsync.await()
        garnoTroAsync.await()
        interestTagsAsync.await()
        categoryMapAsync.await()
        mayLikeAsync.await()
    }
    // Every section has finished loading at this point
    setState {
        copy(
            isLoading = false,
            hasMore = this@recommendRefresh.hasMore,
            isRefreshEnd = true
        )
    }
}
