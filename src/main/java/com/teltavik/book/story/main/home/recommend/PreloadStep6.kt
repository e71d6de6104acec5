package com.teltavik.book.story.main.home.recommend

import app.tab.ServiceLocator
import com.teltavik.book.story.download.fragment.downloaded.BookItemClickListener

/**
 * 加载6
 */
internal suspend fun RecommendViewModel.preloadStep6() {
    // Passes this view model and 2 to BookItemClickListener; the second fetch argument is null.
    ServiceLocator.storyService.awaitRanking(BookItemClickListener(this, 2), null)
}
