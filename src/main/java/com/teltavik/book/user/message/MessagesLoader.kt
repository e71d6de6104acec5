package com.teltavik.book.user.message

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Ignores the state passed by withState; loadMessages runs in
 * viewModelScope on Dispatchers.IO.
 */
class MessagesLoader(private val viewModel: MessageViewModel) : Function1<MessageViewState, Unit> {
    override fun invoke(it: MessageViewState) {
        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadMessages() }
    }
}
