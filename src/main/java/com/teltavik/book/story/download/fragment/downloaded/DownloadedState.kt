/*
 * Holds the downloaded-books screen state: the book list with per-item selection, the current
 * page, the edit and select-all flags, and the hasMore and isRequest flags.
 */
package com.teltavik.book.story.download.fragment.downloaded

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.story.main.bookshelf.BookShelfItem

data class DownloadedState(
    val books: List<BookShelfItem> = emptyList(),//书籍
    val page: Int = 1,
    val isEdit: Boolean = false,//是否处于编辑模式
    val selectAll: Boolean = false,//是否全选
    val hasMore: Boolean = true,
    val isRequest: Boolean = false,
) : MavericksState
