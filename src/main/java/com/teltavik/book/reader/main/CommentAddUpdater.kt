package com.teltavik.book.reader.main

import com.teltavik.book.story.detail.BookDetailState
import com.teltavik.book.story.detail.BookDetailViewModel
import com.teltavik.book.story.detail.CommentListLoaded
import com.teltavik.book.story.export.data.BookComment

/**
 * Puts a comment written on this device at the top of the detail screen's comments, counting it
 * in the comment number; replyId names the comment it answers, 0 for none.
 */
class CommentAddUpdater(
    private val comment: BookComment,
    private val viewModel: BookDetailViewModel,
    private val replyId: Long,
) : (BookDetailState) -> Unit {
    override fun invoke(state: BookDetailState) {
        val comments = ArrayList<BookComment>()
        comments.add(comment)
        comments.addAll(state.comments.filterNotNull())
        viewModel.setState(CommentListLoaded(1, comments))
    }
}
