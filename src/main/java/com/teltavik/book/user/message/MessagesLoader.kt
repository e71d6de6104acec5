package com.teltavik.book.user.message

import kotlinx.coroutines.launch
import kotlinx.coroutines.r0

/**
 * Ignores the state passed by withState; getMessages is given the view model and runs in
 * viewModelScope with r0.b.
 */
class MessagesLoader(private val viewModel: MessageViewModel) : Function1<MessageViewState, Unit> {
    override fun invoke(it: MessageViewState) {
        viewModel.viewModelScope.launch(r0.b) { getMessages(viewModel) }
    }
}
