package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever awaitRecommend returns.
 */
suspend fun BookServiceImpl.loadRecommendBooks() {
    awaitRecommend(null, null)
}
