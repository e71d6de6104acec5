package com.teltavik.book.story.main.home.recommend

/**
 * 加载推荐（异步）
 */
internal suspend fun RecommendViewModel.loadRecommendAsync() {
    // Delegates directly to preloadBooks with no extra handling.
    preloadBooks()
}
