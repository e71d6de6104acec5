/*
 * Immutable Mavericks state for the message list: loaded items, current page, and flags for data,
 * more pages, request in flight and error.
 */
package com.teltavik.book.user.message

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.user.export.data.MessageInfo

data class MessageViewState(
    val list: List<MessageInfo> = emptyList(),
    val page: Int = 1,
    val isData: Boolean = false,
    val hasMore: Boolean = true,
    val isRequest: Boolean = false,
    val error: Boolean = false
) : MavericksState
