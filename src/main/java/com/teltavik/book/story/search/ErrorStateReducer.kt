/*
 * Sets both error flags on a copy, leaving other fields unchanged.
 */
package com.teltavik.book.story.search

object ErrorStateReducer : Function1<SearchState, SearchState> {
    override fun invoke(it: SearchState): SearchState =
        it.copy(isError = true,popularBooksError = true)
}
