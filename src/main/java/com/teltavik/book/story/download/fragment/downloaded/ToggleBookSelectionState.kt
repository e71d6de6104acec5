/*
 * Flips the selected flag of one book in the downloaded list, but only while edit mode is on. It
 * writes back a copied list, so the previous state's list is left unchanged.
 */
package com.teltavik.book.story.download.fragment.downloaded

import com.teltavik.book.base.ui.dialog.DialogCallback
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.isSelected

class ToggleBookSelectionState(
    val viewModel: DownloadedView,
    val index: Int
) : (DownloadedState) -> Unit {
    override fun invoke(
        state: DownloadedState
    ) {
        if (!state.isEdit) return
        // An index outside books throws during the lookup and lands in the empty catch, which
        // leaves state unchanged.
        try {
            var edited = false
            // Example: if book 2 is unselected, a copy with isSelect true replaces it at position
            // 2.
            val updateBook: BookShelfItem = state.books[index].let {
                edited = !it.isSelected
                it.copy(isSelect = edited)
            }
            val updateBooks = state.books.toMutableList()
            updateBooks[index] = updateBook
            viewModel.setState(DialogCallback(updateBooks, 5))
        } catch (e: Throwable) {
        }
    }
}
