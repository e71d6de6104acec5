package com.teltavik.book.story.main.home.recommend

/**
 * 加载8
 */
internal suspend fun RecommendViewModel.preloadStep8() {
    // Step body is only loadInterestTagsAsync, so ordering comes from the caller.
    loadInterestTagsAsync()
}
