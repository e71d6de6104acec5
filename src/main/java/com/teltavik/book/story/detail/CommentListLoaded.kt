/*
 * Updates BookDetailState from one of two loaded results, chosen by kind: a story passed to
 * applyStory, or a list of comments written into the state.
 */
package com.teltavik.book.story.detail

import com.teltavik.book.story.export.data.BookComment
import com.teltavik.book.story.export.data.TelraLio

/**
 * kind 0 expects a TelraLio target; any other kind expects an ArrayList of BookComment.
 */
class CommentListLoaded(private val kind: Int, private val target: Any) : Function1<BookDetailState, BookDetailState> {
    override fun invoke(state: BookDetailState): BookDetailState {
        return when (kind) {
            0 -> {
                val telraLio = target as TelraLio
                applyStory(telraLio, state)
            }
            else -> {
                // Comments with no user are dropped, and the count always rises by one, whatever
                // the list size: 3 loaded with 1 user-less gives 2 stored, and 10 becomes 11.
                state.copy(
                    comments = (target as ArrayList<BookComment>).filter { it.user != null },
                    bookCommentNum = state.bookCommentNum + 1
                )
            }
        }
    }
}
