package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever launchCategory returns.
 */
suspend fun BookServiceImpl.loadHotCategory() {
    launchCategory(null, null)
}
