/*
 * Applies one chapter's download progress to the matching book and posts the new list back to the
 * view model through a BookEventHandler reducer.
 */
package com.teltavik.book.story.download.fragment.downloading

import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.share.book.BookEventHandler
import com.teltavik.book.story.export.data.DownloadBook
import kotlin.collections.toMutableList

class DownloadProgressUpdate(
    val chapterIndex: Int,
    val viewModel: DownloadingViewModel,
    val book: DownloadBook
) : (DownloadingState) -> Unit {
    override fun invoke(state: DownloadingState) {
        if (state.books.isEmpty()) return
        // Books are matched by bookId, and a book that is not in the list is ignored.
        state.books.indexOfFirst { 
            it.telraLio.bookId == book.bookId
        }.takeIf {
            it != -1 
        }?.let {
            // The change is made on a copy, so the list held by the current state is not edited in
            // place.
            state.books.toMutableList().also { items ->
                val totalChapterCount = items[it].telraLio.totalChapterCount - 1
                // the last chapter finishes the book, so it leaves the downloading list
                if (chapterIndex == totalChapterCount) {
                    viewModel.postEffect(BaseEffect.ShowToast(com.teltavik.book.strings.R.string.download_success))
                    items.removeAt(it)
                } else {
                    // totalChapterCount here is the last chapter index, so with 11 chapters
                    // chapter 5 gives 5 * 100 / 10 = 50 percent; integer division truncates.
                    items[it] = items[it].copy(
                      downloadProgress = chapterIndex * 100  / (totalChapterCount),
                      status = book.status
                    )
                }

                viewModel.setState(BookEventHandler(items, 4))
            }
        }
    }
}
