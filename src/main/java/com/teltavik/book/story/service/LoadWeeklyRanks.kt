package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever awaitRanking returns.
 */
suspend fun BookServiceImpl.loadWeeklyRanks() {
    awaitRanking(null, null)
}
