/*
 * Mavericks state for one tag's book list: the loaded books, request and error flags, paging by
 * page number and nextId, and the recId.
 */
package com.teltavik.book.story.tag

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.TelraLio

data class BookTagState(
    val bookCategory: BookCategory? = null,
    val books: List<TelraLio> = emptyList(),
    val isRequest: Boolean = false,
    val isError: Boolean = false,
    val enableLoadMore: Boolean = false,
    val page: Int = 1,
    val nextId: String = "",
    val recId: String = ""
) : MavericksState
