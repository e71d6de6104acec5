/*
 * Reducer that replaces the book list and the edit flag together, so the rows and the screen agree
 * on the mode.
 */
package com.teltavik.book.story.download.fragment.downloading

import download.DownloadBookItem

class SetEditModeState(
    private val books: ArrayList<DownloadBookItem>,
    private val isEdit: Boolean
) : (DownloadingState) -> DownloadingState {
    override fun invoke(state: DownloadingState): DownloadingState {
        return state.copy(books = books, isEdit = isEdit)
    }

}
