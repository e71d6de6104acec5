package com.teltavik.book.story.main.bookshelf

import com.airbnb.mvrx.MavericksState

/**
 * Mavericks state for a paged favourites list; page starts at 1 and hasMore starts true.
 */
data class FavoritesBookViewState(
    val books: List<BookShelfItem> = emptyList(),
    val page: Int = 1,
    val isEdit: Boolean = false,
    val selectAll: Boolean = false,
    val hasMore: Boolean = true,
    val isRequest: Boolean = false
): MavericksState

/** Edit mode, as the shelf's click handlers name it: [FavoritesBookViewState.isEdit]. */
val FavoritesBookViewState.isEditMode get() = isEdit
