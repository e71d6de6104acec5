/*
 * Comment-screen state, where a topBook with an empty bookId means no book is bound, which
 * CommentViewModel.book returns as null.
 */
package com.teltavik.book.story.detail.comment

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.story.export.data.BookComment
import com.teltavik.book.story.export.data.TelraLio

data class CommentState(
    val comments: List<BookComment> = emptyList(),
    val topBook: TelraLio = TelraLio("", ""),
    val hasMore: Boolean = true,
    val isRequest: Boolean = false,
    val isError: Boolean = false,
    val nextId: String = ""
) : MavericksState
