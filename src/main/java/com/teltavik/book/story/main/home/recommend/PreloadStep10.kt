package com.teltavik.book.story.main.home.recommend

/**
 * 加载10
 */
internal suspend fun RecommendViewModel.preloadStep10() {
    // Calls getMayLikeBooks with both flags true as the final step shown.
    getMayLikeBooks(true, true)
}
