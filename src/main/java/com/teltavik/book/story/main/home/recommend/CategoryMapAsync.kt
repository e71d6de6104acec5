package com.teltavik.book.story.main.home.recommend

import app.tab.ServiceLocator

/**
 * 加载分类信息（异步）
 */
internal suspend fun RecommendViewModel.loadCategoryMapAsync() {
    // Passes a RecommendLocationUpdater wrapping this view model as the callback target, with null
    // for the last argument.
    ServiceLocator.storyService.launchCategory({ result, flag -> RecommendLocationUpdater(this).invoke(result, flag) }, null)
}
