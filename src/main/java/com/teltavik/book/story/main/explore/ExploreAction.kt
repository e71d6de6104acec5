/*
 * Explore screen actions: check the category cache, refresh (manual by default), or request a
 * category's hot-book page.
 */
package com.teltavik.book.story.main.explore

sealed class ExploreAction {
    data object CheckPreload : ExploreAction()
    data class RefreshAction(
        val manual: Boolean = true
    ) : ExploreAction()

    data class GetHotBooksAction(
        val cateId: String,
        val page: Int,
    ) : ExploreAction()
}
