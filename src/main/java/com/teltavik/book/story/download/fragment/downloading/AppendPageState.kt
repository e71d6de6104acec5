/*
 * Reducer that stores an already merged book list after a page load, moves the page counter on and
 * clears the request flag.
 */
package com.teltavik.book.story.download.fragment.downloading

import download.DownloadBookItem

class AppendPageState(
    private val books: ArrayList<DownloadBookItem>,
    private val page: Int,
    private val pageBooks: List<DownloadBookItem>
) : (DownloadingState) -> DownloadingState {
    override fun invoke(state: DownloadingState): DownloadingState {
        // The page field is the page just loaded, so loading page 3 stores 4 as the next page to
        // ask for.
        return state.copy(
            books = books,
            page = page + 1,
            // a full page of 10 means more may follow
            hasMore = pageBooks.size == 10,
            isRequest = false,
        )
    }
}
