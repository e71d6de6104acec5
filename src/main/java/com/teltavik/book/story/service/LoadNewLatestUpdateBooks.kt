/*
 * Calls getNewLatestUpdateBooks with true and discards whatever it returns.
 */
package com.teltavik.book.story.service

suspend fun BookServiceImpl.loadNewLatestUpdateBooks() {
    getNewLatestUpdateBooks(true)
}
