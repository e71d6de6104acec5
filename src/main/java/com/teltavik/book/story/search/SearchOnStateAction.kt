package com.teltavik.book.story.search

import com.teltavik.book.base.launch

class SearchOnStateAction(private val viewModel: SearchViewModel, private val text: String) :
    (SearchState) -> Unit {
    /**
     * Starts search in the view model's scope with the state read at dispatch time.
     */
    override fun invoke(p1: SearchState) {
        viewModel.launch { viewModel.search(text, p1) }
    }
}
