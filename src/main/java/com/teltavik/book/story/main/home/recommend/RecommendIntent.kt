/*
 * Lists the actions the recommend screen's handler accepts as a sealed hierarchy, so a when over
 * it can be exhaustive.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag

sealed class RecommendIntent {

    data object GetInterestedBooks : RecommendIntent()

    data class TagSelect(val tag: BookTag) : RecommendIntent()

    data object GetAds : RecommendIntent()

    data object CheckPreload : RecommendIntent()

    data object CheckAddLibrary : RecommendIntent()

    data object GetMoreRecommendBook : RecommendIntent()

    /**
     * Omitting manual yields true; only an explicit false marks a non-manual refresh.
     */
    data class RecommendRefreshAction(val manual: Boolean = true) : RecommendIntent()

    data object ClearScrollToTopState : RecommendIntent()

    data class BookSelectedEvent(val book: TelraLio) : RecommendIntent()
}
