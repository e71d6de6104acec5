/*
 * Marks a finished request as failed: request flag off, error flag on.
 */
package com.teltavik.book.story.tag

object BookLoadedUpdate : Function1<BookTagState, BookTagState> {
    override fun invoke(state: BookTagState): BookTagState  {
        return state.copy(isRequest = false, isError = true)
    }
}
