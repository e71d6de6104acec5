/*
 * State change applied when a book request fails: loading stops and the error flag is set.
 */
package com.teltavik.book.story.category

object LoadingStateReset : (BookCategoryState) -> BookCategoryState {

    override fun invoke(state: BookCategoryState): BookCategoryState {
        return state.copy(
            isRequest = false,
            isError = true,
        )
    }
}
