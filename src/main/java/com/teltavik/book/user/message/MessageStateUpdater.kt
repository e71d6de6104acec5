/*
 * Reducer for setState that puts a loaded message page into MessageViewState, marking data present
 * and the request finished while the error flag is kept.
 */
package com.teltavik.book.user.message

import com.teltavik.book.user.export.data.MessageInfo

class MessageStateUpdater(
    private val page: Int,
    private val messages: ArrayList<MessageInfo>,
    private val hasMore: Boolean
) : Function1<MessageViewState, MessageViewState> {
    override fun invoke(it: MessageViewState): MessageViewState {
        return it.copy(
            page = page,
            list = messages,
            isData = true,
            hasMore = hasMore,
            isRequest = false
        )
    }
}
