package com.teltavik.book.story.main.explore

import app.book.api.CategoryResult

class ExploreStateReducer(val response: CategoryResult?) : (ExploreState) -> ExploreState {

    /**
     * A null response empties the list; only categoryList changes, so isRefreshing and isError
     * keep their values.
     */
    override fun invoke(state: ExploreState): ExploreState {
        return state.copy(
            categoryList = response?.categories ?: listOf()
        )
    }
}
