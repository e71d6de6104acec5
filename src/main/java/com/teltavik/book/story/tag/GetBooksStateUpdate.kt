package com.teltavik.book.story.tag

import com.teltavik.book.base.launchInViewModel
import com.teltavik.book.story.export.data.BookTag

internal class GetBooksStateUpdate(
    val viewModel: BookTagViewModel,
    val isRefresh: Boolean,
    val tag: BookTag?
) : (BookTagState) -> Unit {
    /**
     * loadBooks fetches from this state snapshot, and it runs as a launched view-model job, not
     * inline.
     */
    override fun invoke(state: BookTagState) {
        viewModel.launchInViewModel(
            block = { viewModel.loadBooks(isRefresh, state, tag) }
        )
    }
}
