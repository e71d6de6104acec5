/*
 * Folds a books response into the recommend state by tagging each book with the response's recId
 * and its collected flag, and setting the paging ids. A null result still sets isLoaded, with no
 * books and empty ids.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.BooksResult
import app.dratetix.AppStorageHolder

class RecommendStateReducer(private val result: BooksResult?) :
    (RecommendState) -> RecommendState {
    override fun invoke(state: RecommendState): RecommendState {
        return state.copy(
            mayLikeBooks = (result?.books ?: emptyList()).map {
                it.copy(recId = result?.recId).apply {
                    // A book counts as collected when the collect DAO finds a row for its bookId.
                    collect = AppStorageHolder.collectDao().getCollectByBookId(it.bookId) != null
                }
            },
            recId = result?.recId ?: "",
            nextId = result?.nextId ?: "",
            isLoaded = true
        )
    }
}
