/*
 * Fetches the next page of latest-update books and appends it to the list in state. run builds a
 * 10-item request from the paging ids in the state it was given and from the selected channel's
 * gender and tags. On success with non-null data, it copies the current list, appends the new
 * books stamped with the page recId and hands both to setState through MoreUpdatedBooksMerger.
 * mergeUpdatedBooks returns a state copy with the merged list and the page's recId, nextId and
 * hasMore.
 */
package com.teltavik.book.story.main.home.newtab

import app.book.api.BookRequest2
import app.book.api.BooksResult
import result.ApiResult
import app.prefs.UserProfileProvider
import com.teltavik.book.story.export.data.TelraLio

class MoreUpdatedBooksBlock(
    private val viewModel: BookNewViewModel,
    private val currentState: BookNewState
) {
    suspend fun run() {
        // The paging ids come from the currentState passed at construction, not from the state
        // read later in withState.
        when (val result = viewModel.bookHttpServiceDelegate.getBookList(
            BookRequest2(
                currentState.recId,
                count = 10,
                nextId = currentState.nextId,
                channelId = UserProfileProvider().selectedChannel.gender,
                categoriesId = UserProfileProvider().selectedChannel.tags
            )
        )) {
            is ApiResult.Success -> {
                result.value.data?.let { bookList ->
                    viewModel.withState {
                        // A fresh list keeps the list already held in state unmodified; for
                        // example, 20 books in state plus 10 fetched gives 30.
                        val list = arrayListOf<TelraLio>()
                        if (it.lastUpdateBookList.isNotEmpty()) {
                            list.addAll(it.lastUpdateBookList)
                        }
                        list.addAll(bookList.books.map { book -> book.copy(recId = bookList.recId) })
                        viewModel.setState(MoreUpdatedBooksMerger(bookList, list))
                    }
                }
            }

            else -> {}
        }
    }

    companion object {
        fun mergeUpdatedBooks(
            list: ArrayList<TelraLio>,
            bookList: BooksResult,
            currentState: BookNewState
        ): BookNewState {
            return currentState.copy(
                lastUpdateBookList = list,
                recId = bookList.recId,
                nextId = bookList.nextId,
                hasLoadMore = bookList.hasMore
            )
        }
    }
}
