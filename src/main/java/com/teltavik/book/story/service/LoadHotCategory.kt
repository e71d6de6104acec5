package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever getCategory returns.
 */
suspend fun BookServiceImpl.loadHotCategory() {
    getCategory(null, null)
}
