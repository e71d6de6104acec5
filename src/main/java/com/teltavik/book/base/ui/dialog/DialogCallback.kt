/*
 * Turns one callback object into many behaviours, chosen by the integer `type` and applied to the
 * captured `target` and the call argument `p1`. Types 2, 5, 7 and 8 act as state reducers: each
 * returns a copy of the incoming state with a few fields replaced. Types 0, 1, 3, 4, 6, 9 and 10
 * have side effects on a dialog, fragment, model or router and return Unit. Any other type is
 * handled as a chapter click. Each branch casts `target` and `p1` to the types it expects, so a
 * caller must pair them with the matching `type`.
 */
package com.teltavik.book.base.ui.dialog

import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentActivity
import app.book.api.CommonBookResult
import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.base.ui.book.BookView
import com.teltavik.book.reader.main.BookReaderModel
import com.teltavik.book.reader.main.BookReaderState
import com.teltavik.book.reader.main.view.chapter.ChapterView
import com.teltavik.book.setting.dev.DeveloperActivity
import com.teltavik.book.setting.dev.EnvChooseDialog
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.story.history.HistoryFragment
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.FavoritesBookViewState
import com.teltavik.book.story.main.bookshelf.BookShelfAction
import com.teltavik.book.login.fragment.LoginFragmentAction
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.evdetro.framework.core.utils.AppContext
import com.teltavik.book.reader.dialog.ReportBookChapterDialog
import com.teltavik.book.reader.dialog.ReportBookChapterState
import com.teltavik.book.reader.dialog.ReportContentData
import com.teltavik.book.story.search.SearchHistoryItem as SearchErrorItem
import com.teltavik.book.story.search.SearchHistory as SearchHistoryItem
import com.teltavik.book.story.search.SearchSortItem as SearchLoadingItem
import com.teltavik.book.story.search.SearchLoadingDiffCallback as SearchPlaceholderItem
import com.teltavik.book.story.search.SearchMoreDiffCallback as SearchPopularFooterItem
import com.teltavik.book.story.search.SearchHeaderDiffCallback as SearchPopularTitleItem
import com.teltavik.book.story.search.SearchState
import com.teltavik.book.story.search.SearchHot
import com.teltavik.book.story.search.fragment.SearchFragment

/**
 * `target` holds whatever the chosen branch acts on, such as a dialog, fragment, model, list or
 * plain value, and `type` picks the branch.
 */
class DialogCallback(
    val target: Any?,
    val type: Int
) : Function1<Any?, Any?> {


    /**
     * Invoke the function.
     */
    override operator fun invoke(p1: Any?): Any? {
        // Turns a SearchState into the adapter's row list; the rows depend on whether a search is
        // running and whether the query is empty.
        if (type == 9) {
            val searchState = p1 as SearchState
            val fragment = target as SearchFragment
            val list = mutableListOf<Any>()
            // A running search with a non-empty query shows one header row plus six placeholder
            // rows, 7 rows in all; a running search with an empty query leaves the list empty.
            if (searchState.isSearching) {
                if (searchState.search.isNotEmpty()) {
                    list.add(SearchLoadingItem)
                    repeat(6) { list.add(SearchPlaceholderItem) }
                }
            } else {
                // With no query the page shows the history row and the hot-keyword row, each only
                // when it has entries, then the popular books framed by a title and a footer; with
                // no popular books it shows one error row instead.
                if (searchState.search.isEmpty()) {
                    val history = searchState.history
                    if (history.isNotEmpty()) {
                        list.add(SearchHistoryItem(history.toMutableList()))
                    }
                    if (searchState.hotSearchKeywords.isNotEmpty()) list.add(SearchHot(searchState.hotSearchKeywords.toMutableList()))
                    val popularBooks = searchState.popularBooks
                    if (popularBooks.isNotEmpty()) {
                        list.add(SearchPopularTitleItem)
                        list.addAll(popularBooks)
                        list.add(SearchPopularFooterItem)
                    } else {
                        list.add(SearchErrorItem(searchState.isError))
                    }
                } else {
                    // With a query, the results are framed by a header row and a footer row; with
                    // no results there is one error row that carries `isError`.
                    val books = searchState.searchBooks
                    if (books.isNotEmpty()) {
                        list.add(SearchLoadingItem)
                        list.addAll(books)
                        list.add(SearchPopularFooterItem)
                    } else {
                        list.add(SearchErrorItem(searchState.isError))
                    }
                }
            }
            // The callback requests a layout of the fragment's view; the safe call skips this when
            // the view is already gone.
            fragment.searchAdapter.setList(list, callback = { fragment.view?.requestLayout() })

            // These `binding!!` calls need a live binding and throw if it has been cleared;
            // `finishLoading` is skipped while a search is still in flight.
            fragment.binding!!.recyclerView.setEnableLoadMore(searchState.hasMore)
            if (!searchState.isSearching) fragment.binding!!.recyclerView.finishLoading()
            if (fragment.needScrollToTop) {
                // The flag is cleared in a message posted to the recycler view, not at once, so it
                // stays set until that message runs.
                fragment.binding!!.recyclerView.post { fragment.needScrollToTop = false }
            }

            return Unit
        }
        // When the view holds no book, nothing happens; otherwise the detail route receives the
        // book id, the book itself and its recommendation id.
        if (type == 10) {
            val bookView = target as BookView
            val book = bookView.telraLio
            if (book != null) {
                ARouter.getInstance().build("/book/detail")
                    .withString("extra_book_id", book.bookId)
                    .withParcelable("extra_book", book)
                    .withString("extra_rec_id", book.recId)
                    .navigation()
            }
            return Unit
        }

        // The dialog is dismissed before the optional confirm callback runs, so the callback never
        // sees it still showing.
        if (type == 0) {
            val rewardCoinsDialog = target as RewardCoinsDialog
            rewardCoinsDialog.dismissDialog()
            rewardCoinsDialog.confirmCallback?.invoke()
            return Unit
        }

        if (type == 1) {
            val reportBookChapterState = p1 as ReportBookChapterState
            val reportBookChapterDialog = target as ReportBookChapterDialog

            val contentList = mutableListOf<ReportContentData>()
            val selections = reportBookChapterDialog.selectedContents
            // Every item is rebuilt with a selected flag that is true only when its name is in the
            // dialog's selections; with selections {"A"}, items A and B become A(selected) and
            // B(unselected).
            for (content in reportBookChapterState.reportContentData) {
                if (selections.contains(content.name)) {
                    contentList.add(ReportContentData.withSelected(content, true))
                } else {
                    contentList.add(ReportContentData.withSelected(content, false))
                }
            }
            reportBookChapterDialog.reportContentAdapter.setList(contentList)

            return Unit
        }

        if (type == 2) {
            val lastState = p1 as BookReaderState
            // `target` may be null, and a null here clears the open chapter in the returned state.
            return lastState.copy(
                openChapterText = target as ChapterText?,
            )
        }

        if (type == 3) {
            val remoteChapterText = p1 as ChapterText
            (target as BookReaderModel).setState {
                copy(openChapterText = remoteChapterText)
            }
            return Unit
        }

        if (type == 4) {
            val developerActivity = target as DeveloperActivity
            var activity: FragmentActivity? = developerActivity
            if (activity == null) {
                // Fall back to the activity currently on top
                activity = AppContext.topActivity() as FragmentActivity
            }
            val dialog = EnvChooseDialog()
            // After a switch the developer page shows the new env and clears the caches (case 2).
            dialog.onEnvChanged = LoginFragmentAction(developerActivity, 2)
            dialog.showIn(activity.supportFragmentManager)
            return Unit
        }

        if (type == 5) {
            val state = p1 as DownloadedState
            val items = target as ArrayList<BookShelfItem>
            // `all` is true for an empty list, so an empty shelf reports `selectAll` as true.
            val allSelected = items.all { it.isSelect }
            return state.copy(books = items, selectAll = allSelected)
        }

        if (type == 6) {
            val fragment = target as HistoryFragment
            val favoritesBookViewState = p1 as FavoritesBookViewState
            // Loads the history page after the state's current one.
            fragment.viewModel.dispatch(
                BookShelfAction.LoadMoreAction(favoritesBookViewState.page, true)
            )
            return Unit
        }

        if (type == 7) {
            val state = p1 as RecommendState
            val result = target as CommonBookResult?
            val books = result?.list
            // A null result yields an empty recommendation list.
            return state.copy(recommendBooks = books ?: emptyList())
        }

        if (type == 8) {
            val state = p1 as RecommendState
            val list = target as List<NativeAd>
            // The list must hold at least two ads; `first()` throws on an empty list and `list[1]`
            // throws on a list with one element.
            return state.copy(nativePos1Ad = list.first(), nativePos2Ad = list[1])
        }

        // Every type not matched above lands here, so `target` must then be a ChapterView; an
        // unset click listener is skipped.
        val chapterView = target as ChapterView
        chapterView.onChapterClick?.invoke()
        return Unit
    }
}
