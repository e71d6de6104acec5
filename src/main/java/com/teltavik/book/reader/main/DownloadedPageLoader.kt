/*
 * Serves two roles, chosen by kind. The first is a predicate over reader state that admits a page
 * when chapters are missing, when the page lies past the chapter list, or when canReadChapter
 * allows it. The second builds one page of finished downloaded books for the downloaded view and
 * publishes it as a new state together with the page number and the raw query result.
 */
package com.teltavik.book.reader.main

import app.dratetix.AppStorageHolder
import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.login.LoginResultLambda
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import com.teltavik.book.story.download.fragment.downloaded.DownloadedView
import com.teltavik.book.story.export.data.DownloadBook
import com.teltavik.book.story.main.bookshelf.BookShelfItem

class DownloadedPageLoader(
    val page: Int,
    val kind: Int,
    val owner: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val state = p1 as BookReaderState
                // Example: with 5 chapters, page 5 or higher passes without consulting
                // canReadChapter.
                return state.bookReaderChapters == null || page >= state.bookReaderChapters.size || BookReaderFragment.canReadChapter(
                    page,
                    owner as BookReaderFragment
                )
            }
            else -> {
                val state = p1 as DownloadedState
                // The first page loads every downloaded book, later pages load from an offset of 10 per page.
                val downloadBooks: Iterable<DownloadBook> = if (page == 1) {
                    AppStorageHolder.downloadBookDao.getLatestFinishedBooks()
                } else {
                    // Page 2 starts at offset 10 and page 3 at offset 20.
                    AppStorageHolder.downloadBookDao.getFinishedBooks((page - 1) * 10)
                }
                val items = ArrayList<BookShelfItem>()
                // Page 1 replaces the list, while later pages append to the books already in
                // state, so earlier pages stay visible.
                if (page != 1) {
                    items.addAll(state.books)
                }
                // New rows take the edit mode currently in state, so they match the rows already
                // shown.
                downloadBooks.forEach {
                    val result = BookDownloadManager.lookup(it.bookId, it)
                    // Books the lookup cannot resolve are skipped entirely, both for listing and
                    // for the count update.
                    if (result.second == null) return@forEach
                    // A changed book only gets its stored chapter count updated and is not listed.
                    if (result.first) {
                        AppStorageHolder.downloadBookDao.update(it.copy(total = result.second!!.totalChapterCount.toLong()))
                    } else {
                        items.add(
                            BookShelfItem(
                                telraLio = result.second!!,
                                isSelect = false,
                                isEditMode = state.isEdit,
                            )
                        )
                    }
                }

                (owner as DownloadedView).setState(LoginResultLambda(items, page, downloadBooks, 1))
                return Unit
            }
        }
    }
}
