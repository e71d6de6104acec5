/*
 * In edit mode, flips one book's selection and then lets UpdateSelectAllState work out the
 * select-all flag again.
 */
package com.teltavik.book.story.download.fragment.downloading

class ToggleSelectItem(
    private val viewModel: DownloadingViewModel,
    private val position: Int
) : (DownloadingState) -> Unit {
    override fun invoke(state: DownloadingState) {
        if (!state.isEdit) return

        // runCatching swallows an out-of-range position or a failing setState, so the state is
        // left unchanged.
        kotlin.runCatching {
            val book = state.books[position]
            val isSelect = !book.isSelect
            val books = ArrayList(state.books)
            books[position] = book.copy(isSelect = isSelect)
            viewModel.setState(UpdateSelectAllState(books))
        }
    }
}
