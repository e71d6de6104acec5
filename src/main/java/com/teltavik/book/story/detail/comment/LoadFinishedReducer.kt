/*
 * Reducer that ends the request and marks the comment state as errored.
 */
package com.teltavik.book.story.detail.comment

class LoadFinishedReducer : Function1<CommentState, CommentState> {

    override fun invoke(state: CommentState): CommentState {
        return state.copy(
            isRequest = false,
            isError = true
        )
    }

    companion object {
        /**
         * Shared stateless instance, exposed to Java as a static field.
         */
        @JvmField
        val instance = LoadFinishedReducer()
    }
}
