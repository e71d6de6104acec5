/*
 * Ends a refresh as failed: it clears isRefreshing and sets isError, and leaves books and paging
 * untouched.
 */
package com.teltavik.book.story.main.explore.category

internal object SetFlagReducer : (ExplorePageState) -> ExplorePageState {
    override fun invoke(prev: ExplorePageState): ExplorePageState =
        prev.copy(isRefreshing = false, isError = true)
}
