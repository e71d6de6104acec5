/*
 * Suspends the caller's coroutine until loadMoreBooks returns.
 */
package com.teltavik.book.story.service

/**
 * Passes null for both arguments and discards whatever loadMoreBooks returns.
 */
suspend fun BookServiceImpl.loadForYouBooks() {
    loadMoreBooks(null, null)
}
