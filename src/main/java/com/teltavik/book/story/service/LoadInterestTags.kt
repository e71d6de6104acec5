package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever getRecommend returns.
 */
suspend fun BookServiceImpl.loadInterestTags() {
    getRecommend(null, null)
}
