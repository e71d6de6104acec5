/*
 * Turns MessageEvent actions into state updates and background loads. Each event first applies a
 * reducer through setState, then passes the current state through withState to a loader that
 * launches loadMessages for Empty or loadMoreMessages for Content on Dispatchers.IO.
 */
package com.teltavik.book.user.message

import app.api.MessageApi
import com.teltavik.book.base.ActionCallback
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.BookListFactory
import com.teltavik.book.base.StateReducerFunction
import com.teltavik.book.user.export.data.MessageType
import com.evdetro.framework.core.mvi.MviViewModel
import network.ServiceCreator

open class MessageViewModel(initState: MessageViewState) :
    MviViewModel<MessageViewState, MessageEvent, BaseEffect>(initState) {
    val messageApiLazy = lazy(BookListFactory(3))
    val messageApiDelegate by ServiceCreator(MessageApi::class.java)
    /**
     * ReadMessagesUpdater passes this type to updateMessages when it marks messages read.
     */
    val messageType = MessageType.All.type

    fun onAction(action: MessageEvent) {
        when (action) {
            is MessageEvent.Empty -> {
                setState(StateReducerFunction(14))
                withState(MessagesLoader(this))
            }

            is MessageEvent.Content -> {
                setState(ActionCallback(5))
                withState(MoreMessagesLoader(this))
            }
        }
    }


}
