package com.teltavik.book.story.category

import com.teltavik.book.base.launchBase
import com.teltavik.book.story.export.data.BookCategory

/**
 * Receives the state snapshot at withState time and passes it to the first-page or refresh
 * request, launched through launchBase.
 */
class GetBooksUpdater(
    private val viewModel: BookCategoryViewModel,
    private val isRefresh: Boolean,
    private val category: BookCategory?,
    private val title: String?
) : (BookCategoryState) -> Unit {

    override fun invoke(state: BookCategoryState) {
        viewModel.launchBase {
            getBooksRequest(
                isRefresh = isRefresh,
                state = state,
                category = category,
                title = title,
                viewModel = viewModel
            )
        }
    }
}
