/*
 * Starts the hot-word, popular-book and history loads concurrently, then clears the searching flag
 * once all three finish.
 */
package com.teltavik.book.story.search

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun SearchViewModel.getDefaultData() {
    coroutineScope {
        val keywordAsync = async { getHotWordsAction() }
        val popularAsync = async { getPopularBooks() }
        val historyAsync = async { loadHistory() }
        keywordAsync.join()
        popularAsync.await()
        historyAsync.await()
    }
    // This line is skipped if any load throws, because coroutineScope rethrows the failure.
    setState { copy(isSearching = false) }
}
