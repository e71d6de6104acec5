package com.teltavik.book.story.search

import app.dratetix.AppStorageHolder

fun SearchViewModel.loadHistory() {
    val history = AppStorageHolder.getSearchDao().getAll()
    // Every stored entry is read; how it reaches the state is up to update.
    setState { update(history) }
}
