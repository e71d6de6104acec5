package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.download.fragment.downloaded.BookItemClickListener
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.tab.ServiceLocator

suspend fun RecommendViewModel.recommendRefresh(manual: Boolean, onlyRequest: Boolean) {
    // Sections load in parallel; if any throws, coroutineScope cancels the others and rethrows, so
    // the state below is never set.
    coroutineScope {
        val recommendAsync = launch { recommendAsync() }
        val weeklyAsync = async {
            ServiceLocator.storyService.loadWeeklyRanks(
                clickListener = BookItemClickListener(this@recommendRefresh, 2),
                beans = null
            )
        }
        val garnoTroAsync = async { garnoTroAsync() }
        val interestTagsAsync = async { interestTagsAsync() }
        val categoryMapAsync = async { categoryMapAsync() }
        val mayLikeAsync = async { mayLikeAsync(manual, onlyRequest) }
        // The wait order has no effect on timing; the block ends when the slowest section
        // finishes.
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
