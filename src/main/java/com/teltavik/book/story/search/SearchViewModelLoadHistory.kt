package com.teltavik.book.story.search

import app.dratetix.AppStorageHolder

fun SearchViewModel.loadHistory() {
    val history = AppStorageHolder.getSearchDao().getAll()
    // Every stored entry is read and replaces the state's history.
    setState { copy(history = history) }
}
