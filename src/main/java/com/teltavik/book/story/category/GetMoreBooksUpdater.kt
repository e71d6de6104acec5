/*
 * Receives a state snapshot from withState and launches getMoreBooks for it in viewModelScope. It
 * passes the category, and passes an empty string when title is null.
 */
package com.teltavik.book.story.category

import com.teltavik.book.story.export.data.BookCategory
import kotlinx.coroutines.launch

internal class GetMoreBooksUpdater(
    private val viewModel: BookCategoryViewModel,
    private val category: BookCategory?,
    private val title: String?
) : (BookCategoryState) -> Unit {
    override fun invoke(state: BookCategoryState) {
        viewModel.viewModelScope.launch {
            viewModel.getMoreBooks(
                state = state,
                category = category,
                title = title.orEmpty()
            )
        }
    }
}
