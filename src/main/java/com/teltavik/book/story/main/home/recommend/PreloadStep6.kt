package com.teltavik.book.story.main.home.recommend

import app.tab.ServiceLocator
import com.teltavik.book.story.download.fragment.downloaded.DownloadedCallback

/**
 * 加载6
 */
internal suspend fun RecommendViewModel.preloadStep6() {
    // Passes this view model and 2 to DownloadedCallback; the second fetch argument is null.
    ServiceLocator.storyService.fetchDownloaded(DownloadedCallback(this, 2), null)
}
