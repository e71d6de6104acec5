package com.teltavik.book.story.main.home.recommend

import app.tab.ServiceLocator

/**
 * 加载7
 */
internal suspend fun RecommendViewModel.preloadStep7() {
    // Requests hot picks with true, results delivered through a RecommendDataUpdater bound here.
    ServiceLocator.storyService.refreshBookShelfList(true, { result, flag -> RecommendDataUpdater(this).invoke(result, flag) }, null)
}
