/*
 * Reducer that stores a new book list and sets selectAll only when every book is selected.
 */
package com.teltavik.book.story.download.fragment.downloading

import download.DownloadBookItem

class UpdateSelectAllState(private val books: ArrayList<DownloadBookItem>) : (DownloadingState) -> DownloadingState {
    override fun invoke(state: DownloadingState): DownloadingState {
        // An empty list counts as all selected; with three books of which two are selected,
        // selectAll is false.
        return if (books.isEmpty()) {
            state.copy(books = books, selectAll = true)
        } else {
            state.copy(books = books, selectAll = !books.any { !it.isSelect })
        }
    }
}
