package com.teltavik.book.story.main.explore

import app.book.api.CategoryResult

class ExploreStateReducer(val response: CategoryResult?) : (ExploreState) -> ExploreState {

    /**
     * A null response empties the list; either way the load has ended without an error.
     */
    override fun invoke(state: ExploreState): ExploreState {
        return state.copy(
            isRefreshing = false,
            isError = false,
            categoryList = response?.categories ?: listOf()
        )
    }
}
