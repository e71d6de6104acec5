package com.teltavik.book.story.category

import com.teltavik.book.base.launchInViewModel
import com.teltavik.book.story.export.data.BookCategory

/**
 * Receives the state snapshot at withState time and passes it to the first-page or refresh
 * request, launched through launchInViewModel.
 */
class GetBooksUpdater(
    private val viewModel: BookCategoryViewModel,
    private val isRefresh: Boolean,
    private val category: BookCategory?,
    private val title: String?
) : (BookCategoryState) -> Unit {

    override fun invoke(state: BookCategoryState) {
        viewModel.launchInViewModel {
            viewModel.getBooks(
                isRefresh = isRefresh,
                state = state,
                category = category,
                title = title.orEmpty()
            )
        }
    }
}
