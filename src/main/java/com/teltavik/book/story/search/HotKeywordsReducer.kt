/*
 * Replaces hot keywords with the given list; a null list becomes empty.
 */
package com.teltavik.book.story.search

class HotKeywordsReducer(private val list: List<String>?) : Function1<SearchState, SearchState> {
    override fun invoke(it: SearchState): SearchState =
        it.copy(hotSearchKeywords = list ?: emptyList())

}
