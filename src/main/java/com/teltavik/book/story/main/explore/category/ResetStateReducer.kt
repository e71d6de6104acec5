/*
 * Ends a refresh with no error: both flags are cleared, and the books and paging fields are kept.
 */
package com.teltavik.book.story.main.explore.category

internal object ResetStateReducer : (ExplorePageState) -> ExplorePageState {
    override fun invoke(prev: ExplorePageState): ExplorePageState =
        prev.copy(isRefreshing = false, isError = false)
}
