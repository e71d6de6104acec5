/*
 * Deletes every stored search entry, then empties the history in state.
 */
package com.teltavik.book.story.search

import app.dratetix.AppStorageHolder

fun SearchViewModel.clearHistory() {
    AppStorageHolder.getSearchDao().deleteAll()
    setState { copy(history = emptyList()) }
}
