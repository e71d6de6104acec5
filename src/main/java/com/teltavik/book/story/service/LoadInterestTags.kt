package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever launchSearch returns.
 */
suspend fun BookServiceImpl.loadInterestTags() {
    launchSearch(null, null)
}
