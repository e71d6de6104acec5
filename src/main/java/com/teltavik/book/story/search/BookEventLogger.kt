/*
 * Sends one analytics event named search, setting search_keyword to the keyword and
 * search_book_ids to the ids joined by commas. For example, a1 and b2 give a1,b2, and no ids give
 * an empty string.
 */
package com.teltavik.book.story.search

import analytics.ActionValue
import analytics.AnalyticsEvent.SuperPropertySetter
import analytics.NamedEvent
import com.teltavik.global.statistics.CommonEventValue.Action

/**
 * Reports a search with its keyword and the ids of the books it found.
 */
object BookEventLogger {
    fun logBookSearch(bookIds: List<String>, searchKeyword: String) {
        BookSearchEvent().apply {
            keyword.setValue(searchKeyword)
            books.setValue(bookIds.joinToString(","))
        }.sendEvent()
    }
}

private class BookSearchEvent : NamedEvent("search") {
    override val action: ActionValue = Action.EMPTY
    val keyword = SuperPropertySetter("search_keyword")
    val books = SuperPropertySetter("search_book_ids")
}
