package com.teltavik.book.base

import app.tab.TabItem
import com.teltavik.book.story.category.BookCategoryState
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.story.service.BookServiceImpl
import com.teltavik.book.user.message.MessageViewState

/**
 * Error and state-update callbacks, selected by [id].
 */
public class ActionCallback(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Ids 0 and those outside 0..5 return Unit. Id 1 returns the tab's name key instead of a state.
     */
    override fun invoke(arg: Any?): Any? {
        return when (id) {
            0 -> Unit
            1 -> (arg as TabItem).name
            2 -> (arg as BookCategoryState).copy(isRequest = true, isError = false)
            // The refresh starts from an empty book list.
            3 -> (arg as RecommendState).copy(recommendBooks = emptyList(), isRefreshing = true)
            4 -> {
                // This clears a flag shared through BookServiceImpl, so it affects every caller,
                // not only this one.
                BookServiceImpl.cacheEnabled = false
                Unit
            }
            5 -> (arg as MessageViewState).copy(isRequest = true)
            else -> Unit
        }
    }
}
