/*
 * Switches edit mode. It does nothing when the state already has that mode; otherwise it copies
 * every book with its selection cleared and the new mode, then hands the list to SetEditModeState.
 */
package com.teltavik.book.story.download.fragment.downloading

import download.DownloadBookItem

class SelectAllState(
    private val editMode: Boolean,
    private val viewModel: DownloadingViewModel
) : (DownloadingState) -> Unit {
    override fun invoke(state: DownloadingState) {
        if (state.isEdit == editMode) return

        val books = state.books.mapTo(ArrayList<DownloadBookItem>()) {
            it.copy(isSelect = false, isEditMode = editMode)
        }

        viewModel.setState(SetEditModeState(books, editMode))
    }
}
