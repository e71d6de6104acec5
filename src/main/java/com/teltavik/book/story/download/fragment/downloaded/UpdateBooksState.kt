package com.teltavik.book.story.download.fragment.downloaded

import com.teltavik.book.story.main.bookshelf.BookShelfItem

class UpdateBooksState(
    val books: ArrayList<BookShelfItem>,
    val selectAll: Boolean
) : (DownloadedState) -> DownloadedState {
    override fun invoke(
        state: DownloadedState
    ): DownloadedState {
        // isEdit is taken from selectAll, and the state's selectAll field is left as it was.
        return state.copy(books = books, isEdit = selectAll)
    }
}
