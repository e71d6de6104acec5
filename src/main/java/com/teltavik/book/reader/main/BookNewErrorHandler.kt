/*
 * A no-argument callback that branches on id and casts target to the type that id expects, so id 1
 * needs a CommentFragment and id 3 a BookNewViewModel; any other id does nothing.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.detail.comment.CommentAction
import com.teltavik.book.story.detail.comment.fragment.CommentFragment
import com.teltavik.book.story.main.home.newtab.BookNewViewModel

/**
 * Retry and error callbacks chosen by id: 1 is the comment list's retry row, 3 marks a failed
 * load of the new tab so its next CheckPreload loads again.
 */
class BookNewErrorHandler(private val target: Any, private val id: Int) : () -> Unit {
    override fun invoke() {
        when (id) {
            1 -> (target as CommentFragment).viewModel.handleAction(CommentAction.RefreshComment)
            3 -> (target as BookNewViewModel).hasError = true
        }
    }
}
