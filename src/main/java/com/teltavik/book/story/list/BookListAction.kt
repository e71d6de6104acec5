package com.teltavik.book.story.list

/**
 * Load variants default to a first-page refresh with no recId; the Action variants must be
 * given every field.
 */
sealed class BookListAction {
	data class GetBookCategoryByRegion(val item: Any) : BookListAction()

	data object OpenStoryDetail : BookListAction()

	data object BackAction : BookListAction()

	data class LoadForYouList(
			val recId: String = "",
			val page: Int = 1,
			val isRefresh: Boolean = true
	) : BookListAction()

	data class LoadBookList(
			val category: String,
			val recId: String = "",
			val page: Int = 1
	) : BookListAction()

	data class ActionForYouList(
			val recId: String,
			val page: Int,
			val isRefresh: Boolean
	) : BookListAction()

	data class ActionBookList(
			val recId: String,
			val page: Int,
			val category: String,
			val isRefresh: Boolean,
	) : BookListAction()

	data object SetRefreshComplete : BookListAction()
}
