package com.teltavik.book.story.list

/**
 * Get*Load variants default to a first-page refresh with no recId; the GetAction variants must be
 * given every field.
 */
sealed class BookListAction {
	data class GetBookCategoryByRegion(val item: Any) : BookListAction()

	data class GetLoadBookForYouList(
			val recId: String = "",
			val page: Int = 1,
			val isRefresh: Boolean = true
	) : BookListAction()

	data class GetLoadBookList(
			val recId: String = "",
			val category: String,
			val page: Int = 1
	) : BookListAction()

	data class GetActionBookForYouList(
			val recId: String,
			val page: Int,
			val isRefresh: Boolean
	) : BookListAction()

	data class GetActionBookList(
			val recId: String,
			val category: String,
			val page: Int,
			val isRefresh: Boolean,
	) : BookListAction()

	data object SetRefreshComplete : BookListAction()
}
