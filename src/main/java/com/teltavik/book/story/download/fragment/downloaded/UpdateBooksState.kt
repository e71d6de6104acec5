package com.teltavik.book.story.download.fragment.downloaded

import com.teltavik.book.story.main.bookshelf.TelraLioEdit

class UpdateBooksState(
    val books: ArrayList<TelraLioEdit>,
    val selectAll: Boolean
) : (DownloadedState) -> DownloadedState {
    override fun invoke(
        state: DownloadedState
    ): DownloadedState {
        // isEdit is taken from selectAll, and the state's selectAll field is left as it was.
        return state.copy(books = books, isEdit = selectAll)
    }
}
