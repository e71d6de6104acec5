package com.teltavik.book.story.main.home.recommend

/**
 * 加载5
 */
internal suspend fun RecommendViewModel.preloadStep5() {
    // Delegates entirely to preloadBooks; this step adds no extra work.
    preloadBooks()
}
