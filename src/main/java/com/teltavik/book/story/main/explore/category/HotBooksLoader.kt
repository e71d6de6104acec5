/*
 * A state callback that, when invoked with the current ExplorePageState, hands viewModel.launch a
 * block calling fetchHotBooks with its fixed category, page and that state.
 */
package com.teltavik.book.story.main.explore.category

import com.teltavik.book.base.launch

class HotBooksLoader(
    private val viewModel: ExplorePageViewModel,
    private val categoryId: String,
    private val page: Int
) : (ExplorePageState) -> Unit {
    override fun invoke(state: ExplorePageState) {
        viewModel.launch(
            block = { viewModel.fetchHotBooks(categoryId, page, state) }
        )
    }

}
