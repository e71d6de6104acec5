/*
 * Launches searchMore through the view model, passing the state given at invocation.
 */
package com.teltavik.book.story.search

import com.teltavik.book.base.launch

class SearchMoreOnStateAction(private val viewModel: SearchViewModel): (SearchState) -> Unit {
    override fun invoke(p1: SearchState) {
        viewModel.launch { viewModel.searchMore(p1) }
    }
}
