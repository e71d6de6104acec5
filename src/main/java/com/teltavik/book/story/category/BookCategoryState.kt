/*
 * Holds the category screen's Mavericks state: the category, the loaded books, the request, error
 * and load-more flags, and the paging values page, nextId and recId. nextId is cleared on refresh.
 */
package com.teltavik.book.story.category

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.TelraLio

data class BookCategoryState(
    val bookCategory: BookCategory? = null,
    val books: List<TelraLio> = emptyList(),
    val isRequest: Boolean = false,
    val isError: Boolean = false,
    val enableLoadMore: Boolean = false,
    val page: Int = 1,
    val nextId: String = "",
    val recId: String = "",
) : MavericksState
