package com.teltavik.book.story.main.home.recommend

import app.tab.ServiceLocator

/**
 * 加载9
 */
internal suspend fun RecommendViewModel.preloadStep9() {
    // A new RecommendLocationUpdater wrapping this one receives the hot category result.
    ServiceLocator.storyService.launchCategory({ result, flag -> RecommendLocationUpdater(this).invoke(result, flag) }, null)
}
