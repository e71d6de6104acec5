package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever getRanking returns.
 */
suspend fun BookServiceImpl.loadRecommendBooks() {
    getRanking(null, null)
}
