/*
 * A suspending call, so callers wait on the load within their own coroutine.
 */
package com.teltavik.book.story.service

/**
 * Awaits the explore tab's top categories with true and discards the result.
 */
suspend fun BookServiceImpl.loadExplore() {
    getTopCategories(true)
}
