/*
 * Loads messages from local storage, marks them read and puts them into state. Type 1 replaces the
 * list with the latest stored messages; any other type appends messages older than the last listed
 * one. The type is also written to state as the page.
 */
package com.teltavik.book.user.message

import app.dratetix.AppStorageHolder
import com.teltavik.book.user.export.data.MessageInfo
import com.teltavik.book.user.export.data.MessageStatus

class ReadMessagesUpdater(
    private val type: Int,
    private val viewModel: MessageViewModel,
    private val hasMore: Boolean
) : Function1<MessageViewState, Unit> {
    override fun invoke(state: MessageViewState) {
        val localMessages = if (type == 1) {
            AppStorageHolder.privateDao?.getLatestMessages()
        } else {
            // An empty list, or a null time on the last message, gives 0L as the cutoff.
            val time = if (state.list.isNotEmpty()) state.list.takeLast(1).lastOrNull()?.time ?: 0L else 0L
            AppStorageHolder.privateDao?.findMessagesBefore(time)
        }
        val mergeMessages = arrayListOf<MessageInfo>()
        if (type != 1) {
            mergeMessages.addAll(state.list)
        }
        localMessages?.let {
            mergeMessages.addAll(it)
        }
        val messageIds = mergeMessages.map { it.messageId }
        AppStorageHolder.privateDao?.updateMessages(messageIds, MessageStatus.Read.status, viewModel.messageType)
        viewModel.setState(MessageStateUpdater(type, mergeMessages, hasMore))
    }
}
