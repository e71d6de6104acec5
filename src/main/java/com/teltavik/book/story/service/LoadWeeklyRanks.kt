package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever getWeeklyRanks returns.
 */
suspend fun BookServiceImpl.loadWeeklyRanks() {
    getWeeklyRanks(null, null)
}
