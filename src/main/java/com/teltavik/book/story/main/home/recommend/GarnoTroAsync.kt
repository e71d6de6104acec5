package com.teltavik.book.story.main.home.recommend

import app.tab.ServiceLocator

/**
 * 加载热门精选（异步）
 */
internal suspend fun RecommendViewModel.loadGarnoTroAsync() {
    // Passes true as the first argument, with a RecommendDataUpdater wrapping this view model as the
    // callback.
    ServiceLocator.storyService.refreshBookShelfList(true, { result, flag -> RecommendDataUpdater(this).invoke(result, flag) }, null)
}
