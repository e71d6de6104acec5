package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever getLoadMore returns.
 */
suspend fun BookServiceImpl.loadPopularBooks() {
    getLoadMore(null, null)
}
