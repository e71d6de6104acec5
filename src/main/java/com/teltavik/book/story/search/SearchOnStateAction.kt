package com.teltavik.book.story.search

import com.teltavik.book.base.launch
import kotlinx.coroutines.Dispatchers

class SearchOnStateAction(private val viewModel: SearchViewModel, private val text: String) :
    (SearchState) -> Unit {
    /**
     * Starts search in the view model's scope with the state read at dispatch time, off the main
     * thread: it stores the word in Room's history first.
     */
    override fun invoke(p1: SearchState) {
        viewModel.launch(Dispatchers.IO) { viewModel.search(text, p1) }
    }
}
