/*
 * Reducer that stores an untyped load result as the state's interest books, after the view model
 * sorts their tags.
 */
package com.teltavik.book.story.main.home.recommend

import com.teltavik.book.story.export.data.TelraLio
import kotlin.jvm.functions.Function1

class InterestTagBooksUpdate(
    private val viewModel: RecommendViewModel,
    private val result: Any?
) : Function1<RecommendState, RecommendState> {

    override fun invoke(currentState: RecommendState): RecommendState {
        // A result that is not a List, null included, becomes an empty list, which choiceBooks
        // then reports as null.
        return currentState.copy(interestBooks = (result as? List<TelraLio> ?: listOf()).let { stories ->
            viewModel.copyStoriesWithSortedTags(stories)
        })
    }
}
