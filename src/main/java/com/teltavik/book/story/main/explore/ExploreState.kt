package com.teltavik.book.story.main.explore

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.story.export.data.BookCategory

/**
 * isRefreshing starts true, before any category load has finished.
 */
data class ExploreState(
    val isRefreshing: Boolean = true,
    val isError: Boolean = false,
    val categoryList: List<BookCategory> = emptyList()
) : MavericksState {
    val categories get() = categoryList

    /** A load has not finished yet. */
    val loading get() = isRefreshing

    /** The load failed, so the retry view is offered. */
    val showRetry get() = isError
}
