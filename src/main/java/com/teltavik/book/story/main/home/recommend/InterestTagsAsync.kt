package com.teltavik.book.story.main.home.recommend

import app.tab.ServiceLocator

/**
 * 加载兴趣标签（异步）
 */
internal suspend fun RecommendViewModel.loadInterestTagsAsync() {
    // The loaded tags reach the state through InterestTagsUpdater.
    ServiceLocator.storyService.launchSearch({ flag -> InterestTagsUpdater(this@loadInterestTagsAsync).invoke(this, flag) }, null)
}
