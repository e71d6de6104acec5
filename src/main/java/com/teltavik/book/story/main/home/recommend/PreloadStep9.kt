package com.teltavik.book.story.main.home.recommend

import app.tab.ServiceLocator

/**
 * 加载9
 */
internal suspend fun RecommendViewModel.preloadStep9() {
    // A new BookDetailViewModel wrapping this one receives the book detail result.
    ServiceLocator.storyService.fetchBookDetail(BookDetailViewModel(this), null)
}
