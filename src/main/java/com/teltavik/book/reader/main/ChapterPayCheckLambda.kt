/*
 * Runs one of three separate callbacks, chosen by kind, against a state object passed as p1. Kind
 * 0 decides whether a reader chapter may be shown or must first be paid for. Kind 1 builds the
 * next page of the downloading list and hands it to a view model. Any other kind switches the
 * search sort and runs the search again. The meaning of index and target depends on kind: a
 * chapter position, a page number or a sort index, and the fragment or view model to act on.
 * Callers must pair each kind with the matching state and target types, or the casts fail.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.base.BookDownloadManager
import com.teltavik.book.story.download.fragment.downloading.AppendPageState
import com.teltavik.book.story.download.fragment.downloading.DownloadingState
import com.teltavik.book.story.download.fragment.downloading.DownloadingViewModel
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.search.SearchAction
import com.teltavik.book.story.search.SearchState
import com.teltavik.book.story.search.fragment.SearchFragment
import com.evdetro.framework.core.utils.InputUtil
import com.evdetro.framework.core.utils.LogUtils
import download.DownloadBookItem
import app.dratetix.AppStorageHolder
import java.util.Objects

/** The page callbacks' name for this hub. */
typealias LinkedData = ChapterPayCheckLambda

class ChapterPayCheckLambda(val index: Int, val kind: Int, val target: Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Returns false and asks for payment once when the chapter at index is locked
                val state = p1 as BookReaderState
                val chapters = state.bookReaderChapters ?: emptyList()
                // The index counts positions in the list that buildChapterList returns, not in
                // bookReaderChapters directly.
                val chapterList = buildChapterList(chapters)
                // No chapter past the trailer: reading may go on, and the loader then finds no next page.
                val chapter = chapterList.getOrNull(index) as Chapter?
                LogUtils.i(Objects.toString(chapter))
                // A missing chapter counts as unpaid here, but the null check below still lets it
                // through.
                val payed = chapter?.let { it.isPayed() } ?: false
                val text = state.openChapterText
                // The open text's own paid flag is used only when it has the same chapterId as the
                // indexed chapter. Example: the list entry says unpaid but openChapterText for
                // that id says paid, so isPayed is true.
                val isPayed =
                    if (text?.chapterId == chapter?.chapterId && text != null) text.isPayed() else payed
                val fragment = target as BookReaderFragment

                // A chapter is blocked only when it exists, is unpaid and costs more than 0 coins,
                // so free chapters always pass.
                return if (chapter != null &&
                    !isPayed &&
                    chapter.payCoin > 0
                ) {
                    // While menuLocked is set, repeated checks return false without asking for
                    // payment again. A passing chapter clears the lock in the else branch.
                    if (!fragment.menuLocked) {
                        fragment.menuLocked = true
                        fragment.payForChapter(chapter.payCoin, chapter.chapterId)
                    }
                    false
                } else {
                    fragment.menuLocked = false
                    true
                }
            }

            1 -> {
                // Loads a page of 10 downloaded books, refreshing stored chapter totals
                val state = p1 as DownloadingState
                // Page 1 asks for the 10 recent books. Later pages pass (index - 1) * 10, for
                // example 20 for index 3.
                val books = if (index == 1) {
                    AppStorageHolder.downloadBookDao.getRecentUnfinishedBooks(10)
                } else {
                    AppStorageHolder.downloadBookDao.getUnfinishedBooks((index - 1) * 10)
                }
                val list = arrayListOf<DownloadBookItem>()

                // Page 1 replaces the list, and later pages append to the books already in state.
                if (index != 1) {
                    list.addAll(state.books)
                }
                books.forEach {
                    // Books for which lookup gives no story are dropped. When ok is true, the
                    // stored total is replaced by the story's chapter count and saved before it is
                    // used.
                    val (ok, story) = BookDownloadManager.lookup(it.bookId, it)
                    if (story == null) return@forEach
                    val value = if (ok) {
                        val copy = it.copy(total = story.totalChapterCount.toLong())
                        AppStorageHolder.downloadBookDao.update(copy)
                        copy
                    } else it

                    // Progress is offset * 100 / (total - 1), with the divisor held at 1 or more.
                    // For offset 49 and total 100 this is 4900 / 99 = 49, and a total of 0 or 1
                    // divides by 1.
                    list.add(
                        DownloadBookItem(
                            story,
                            state.selectAll,
                            state.isEdit,
                            ((value.offset * 100) / (value.total - 1).coerceAtLeast(1)).toInt(),
                            it.status
                        )
                    )
                }

                // Passes the whole list, the page index, and the tail of the list sized to the
                // fetched batch.
                val loadMore = AppendPageState(list, index, list.takeLast(books.size))
                (target as DownloadingViewModel).setState(loadMore)
                return Unit
            }

            else -> {
                // Choosing the sort that is already selected does nothing, so no new search
                // starts.
                if ((p1 as SearchState).currentChooseSortType.index == index) {
                    return Unit
                }
                val fragment = target as SearchFragment
                // The sort change is sent before Search, so the search runs with the new sort.
                fragment.pendingSearch = true
                InputUtil.showSoftInput(fragment.binding!!.searchBar.edit)
                fragment.viewModel.onAction(SearchAction.ChangeSort(index))
                fragment.viewModel.onAction(SearchAction.Search(p1.search))
                return Unit
            }
        }
    }
}
