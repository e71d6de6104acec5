/*
 * MoreUpdatedBooksBlock runs in a coroutine from launchInViewModel and sees the state as passed at
 * the call, not later updates.
 */
package com.teltavik.book.story.main.home.newtab

import com.teltavik.book.base.launchInViewModel

/**
 * Starts loading the next latest-update page from the cursor in the current state.
 */
internal class MoreUpdatedBooksHandler(private val viewModel: BookNewViewModel) : (BookNewState) -> Unit {
    override fun invoke(state: BookNewState) {
        viewModel.launchInViewModel { MoreUpdatedBooksBlock(viewModel, state).run() }
    }
}
