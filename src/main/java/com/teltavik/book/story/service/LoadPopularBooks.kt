package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever loadBookList returns.
 */
suspend fun BookServiceImpl.loadPopularBooks() {
    loadBookList(null, null)
}
