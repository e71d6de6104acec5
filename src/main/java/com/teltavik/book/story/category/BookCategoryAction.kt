/*
 * Defines the two requests the category view model handles: load books and load more books.
 * isRefresh defaults to true.
 */
package com.teltavik.book.story.category

import com.teltavik.book.story.export.data.BookCategory

sealed class BookCategoryAction {

    data class GetBooksAction(
        val isRefresh: Boolean = true,
        val category: BookCategory?,
        val title: String?,
    ) : BookCategoryAction()

    data class GetMoreBooksAction(
        val category: BookCategory?,
        val title: String?,
    ) : BookCategoryAction()

}
