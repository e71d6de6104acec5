package com.teltavik.book.story.main.home.recommend

/**
 * 加载兴趣标签（异步）
 */
internal suspend fun RecommendViewModel.loadInterestTagsAsync() {
    // Delegates directly to loadInterestTags with no extra handling.
    loadInterestTags()
}
