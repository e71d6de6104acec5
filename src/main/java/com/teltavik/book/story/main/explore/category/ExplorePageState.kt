package com.teltavik.book.story.main.explore.category

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.story.export.data.TelraLio

/**
 * Defaults describe a first load in progress: no books, refreshing, page 1, more assumed
 * available.
 */
data class ExplorePageState(
    val books: List<TelraLio> = listOf(),
    val isRefreshing: Boolean = true,
    val isError: Boolean = false,
    val nextId: String = "",
    val page: Int = 1,
    val hasMore: Boolean = true
) : MavericksState {
    /** Load-more is offered while more pages are assumed. */
    val canLoadMore get() = hasMore

    /** A load is in flight. */
    val isLoading get() = isRefreshing
}
