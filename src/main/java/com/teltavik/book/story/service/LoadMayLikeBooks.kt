/*
 * Calls getMayLikeBooks with true and discards whatever it returns.
 */
package com.teltavik.book.story.service

suspend fun BookServiceImpl.loadMayLikeBooks() {
    getMayLikeBooks(true)
}
