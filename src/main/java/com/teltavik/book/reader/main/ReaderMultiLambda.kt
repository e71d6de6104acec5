/*
 * Runs one of six callbacks chosen by kind. Each one casts target to the fragment or value it
 * works on, and casts p1 to the matching state or query. Most send an action to a view model or
 * update views and return Unit, while kind 1 returns a new state. The kinds move the reader to the
 * next chapter, load more of the downloading list, switch the download page's edit button, load
 * more of the book list, run a search for a given query, and open the category route with a
 * BookCategory.
 */
package com.teltavik.book.reader.main

import androidx.core.content.ContextCompat
import com.teltavik.book.story.download.fragment.downloading.DownloadingFragment
import com.teltavik.book.story.download.fragment.downloading.DownloadingState
import com.teltavik.book.story.download.fragment.main.DownloadMainFragment
import com.teltavik.book.story.download.fragment.main.DownloadMainState
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.story.list.BookHomeListFragment
import com.teltavik.book.story.list.BookListAction
import com.teltavik.book.story.list.BookViewState
import com.teltavik.book.story.search.SearchAction
import com.teltavik.book.story.search.fragment.SearchFragment
import com.evdetro.framework.core.utils.InputUtil as KeyboardUtils
import download.DownloadAction
import app.book.remote.BookLabels
import router.ArouterNavigator
import app.prefs.UserProfileProvider

class ReaderMultiLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as BookReaderFragment).viewModel.handleAction(ReaderAction.NextChapter(target.bookId))
            Unit
        }

        // Kind 1 is a state reducer: it returns a copied BookReaderState rather than Unit, and a
        // null target clears payingChapterText.
        1 -> {
            val state = p1 as BookReaderState
            val text = target as ChapterText?
            state.copy(
                payingChapterText = text,
            )
        }

        2 -> {
            val state = p1 as DownloadingState
            // state.page is passed on unchanged; this lambda does not add to it.
            val page = state.page
            (target as DownloadingFragment).viewModel.handleAction(DownloadAction.LoadMore(page))
            Unit
        }

        3 -> {
            val fragment = target as DownloadMainFragment
            // In edit mode the right button reads confirm in color_FF5E5E; otherwise it reads edit
            // in color_999999.
            if ((p1 as DownloadMainState).isEdit) {
                fragment.binding!!.topBar.rightTextView.text =
                    fragment.getString(com.teltavik.book.strings.R.string.common_confirm)
                fragment.binding!!.topBar.rightTextView.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(),
                        com.teltavik.book.base.R.color.color_FF5E5E
                    )
                )
            } else {
                fragment.binding!!.run {
                    topBar.rightTextView.text =
                        fragment.getString(com.teltavik.book.strings.R.string.common_edit)
                    topBar.rightTextView.setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            com.teltavik.book.base.R.color.color_999999
                        )
                    )
                }
            }
            Unit
        }

        4 -> {
            val state = p1 as BookViewState
            UserProfileProvider.startTiming("book_list")
            // Load the next page of the current category; the "for you" label uses its own list
            val nextPage = (state.page ?: 1) + 1
            val fragment = target as BookHomeListFragment
            // The forYou label becomes an empty category and goes to ActionForYouList. A category
            // that is already empty takes the same path.
            val category =
                if (fragment.category == BookLabels.forYouLabel) "" else fragment.category
            if (category.isEmpty()) {
                fragment.viewModel.handleAction(
                    BookListAction.ActionForYouList(
                        state.recId,
                        nextPage,
                        false
                    )
                )
            } else {
                fragment.viewModel.handleAction(
                    BookListAction.ActionBookList(
                        state.recId,
                        nextPage,
                        category,
                        false
                    )
                )
            }
            Unit
        }

        5 -> {
            val query = p1 as String
            (target as SearchFragment).run {
                binding!!.searchBar.edit.setText(query)
                // Putting the selection at query.length places the cursor after the text before
                // the keyboard opens and the search is sent.
                binding!!.searchBar.edit.setSelection(query.length)
                KeyboardUtils.showSoftInput(binding!!.searchBar.edit)
                viewModel.onAction(SearchAction.Search(query))
            }
            Unit
        }

        else -> {
            ArouterNavigator.getInstance()
            // The BookCategory may be null and is passed to withParcelable as it is.
            ArouterNavigator.build("/book/category")
                .withParcelable("key_book_category", target as BookCategory?)
                .navigation()
            Unit
        }
    }
}
