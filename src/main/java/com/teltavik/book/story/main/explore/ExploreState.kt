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
) : MavericksState
