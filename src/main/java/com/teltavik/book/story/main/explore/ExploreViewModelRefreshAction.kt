/*
 * A refresh skips the cache and calls getTopCategories directly.
 */
package com.teltavik.book.story.main.explore

suspend fun ExploreViewModel.refreshAction() {
    getTopCategories()
}
