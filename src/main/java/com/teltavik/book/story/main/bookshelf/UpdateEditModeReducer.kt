/*
 * Builds a state reducer that installs a given item list and edit flag and always clears
 * select-all.
 */
package com.teltavik.book.story.main.bookshelf

class UpdateEditModeReducer(
    private val items: ArrayList<BookShelfItem>,
    private val isEditMode: Boolean
) : (FavoritesBookViewState) -> FavoritesBookViewState {
    override fun invoke(state: FavoritesBookViewState): FavoritesBookViewState = state.copy(books = items, isEdit = isEditMode, selectAll = false)

}
