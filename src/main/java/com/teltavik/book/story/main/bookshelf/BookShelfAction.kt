/*
 * Lists the user intents the bookshelf screen sends to its view model: reloading and paging,
 * toggling edit mode, selecting one or all items, and deleting the selection.
 */
package com.teltavik.book.story.main.bookshelf

sealed class BookShelfAction {
    data class RefreshAction(val isHistory: Boolean = false) : BookShelfAction()
    data class LoadMoreAction(val page: Int, val isHistory: Boolean) : BookShelfAction()
    data object ToggleEditMode : BookShelfAction()
    data class SelectItem(val pos: Int) : BookShelfAction()
    data object ToggleSelectAll : BookShelfAction()
    data object DeleteBooks : BookShelfAction()
}
