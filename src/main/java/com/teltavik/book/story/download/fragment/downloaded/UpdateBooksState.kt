package com.teltavik.book.story.download.fragment.downloaded

import com.teltavik.book.story.main.bookshelf.BookShelfItem

class UpdateBooksState(
    val books: ArrayList<BookShelfItem>,
    val selectAll: Boolean
) : (DownloadedState) -> DownloadedState {
    override fun invoke(
        state: DownloadedState
    ): DownloadedState {
        // isEdit and the select-all flag both follow selectAll, as every book's selection does.
        return state.copy(books = books, isEdit = selectAll, selectAll = selectAll)
    }
}
