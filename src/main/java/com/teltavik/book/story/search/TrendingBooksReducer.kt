/*
 * Applies a popular-books response and clears both error flags.
 */
package com.teltavik.book.story.search

import com.teltavik.book.story.export.data.GetPopularBookResponse

class TrendingBooksReducer(private val response: GetPopularBookResponse?) :
    Function1<SearchState, SearchState> {
    /**
     * A null response or null trendingBook yields an empty popularBooks list.
     */
    override fun invoke(it: SearchState): SearchState =
        it.copy(
            popularBooks = response?.trendingBook ?: emptyList(),
            isError = false,
            popularBooksError = false
        )

}
