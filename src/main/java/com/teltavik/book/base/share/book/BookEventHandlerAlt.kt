/*
 * Handles a second set of per-screen callbacks in the same way. The constructor pairs a receiver
 * with a case number, and invoke casts both the receiver and the argument to the types that case
 * expects, throwing ClassCastException on a mismatch. Most cases respond to clicks or state values
 * and return Unit, while case 3 returns a new DownloadingState. Here invoke narrows the return
 * type to non-null Any.
 */
package com.teltavik.book.base.share.book

import android.view.View
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.main.ContinueReadView
import com.teltavik.book.story.category.fragment.DispatchLambda
import com.teltavik.book.story.detail.view.BottomCommentView
import com.teltavik.book.story.download.fragment.downloading.DownloadingState
import com.teltavik.book.story.export.data.TelraLio
import download.DownloadBookItem
import com.teltavik.book.story.main.bookshelf.BookShelfAction
import com.teltavik.book.story.main.bookshelf.FavoritesBookViewState
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.main.home.recommend.like.MayLikeBookView
import com.teltavik.book.story.search.SearchState
import com.teltavik.book.story.search.SearchViewModel
import app.prefs.UserProfileProvider
import router.ArouterNavigator
import search.adapter.SearchSortDelegate
import views.ViewVisibilityUtils
import app.ui.showLottie
import com.teltavik.book.reader.main.BookReaderFragment
import com.teltavik.book.reader.main.ReaderAction
import com.teltavik.book.story.export.data.Chapter

/** Further click and state callbacks; [caseIndex] selects which one runs on [target]. */
class BookEventHandlerAlt(
    val target: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val argument = p1
        return when (caseIndex) {
            0 -> {
                val view = argument as View
                val target = target as ShareNormalBookDialog
                val shareChannel = ShareChannel.SYSTEM
                // Shares through the system channel with the flag false, unlike the no-channel
                // share in BookEventHandler.
                target.shareBook(shareChannel, false)
                Unit
            }
            1 -> {
                val view = argument as View
                val target = target as ContinueReadView
                run {
                    // Reads book rather than telraLio; a null book exits the run block, skipping
                    // navigation, hiding and the visibility callback.
                    val b: TelraLio = target.book ?: return@run
                    val path: String = "/reader/open"
                    ArouterNavigator.getInstance()
                    val url = ArouterNavigator.build(path)
                    url.withParcelable("extra_book", b)
                        .withString("extra_booK_id", b.bookId)
                        .navigation()
                    val root: View = target.binding.root
                    ViewVisibilityUtils.hide(root)
                    val cb = target.continueReadViewVisibility
                    if (cb != null) {
                        cb.invoke(false)
                    }
                    // Reached only when telraLio is non-null and navigation has been issued.
                    UserProfileProvider.pendingShow = true
                }
            }
            2 -> {
                val chapter = argument as Chapter
                val target = target as BookReaderFragment
                target.binding.animationView.showLottie()
                ViewVisibilityUtils.hide(target.binding.retryView)
                ViewVisibilityUtils.hide(target.binding.emptyView)
                val viewModel = target.viewModel
                val bookArg = target.bookId
                // Requests the chapter whose index is one past the given one, so chapterIndex 4
                // sends OpenChapter(bookId, 5, false); the loading animation is shown and the
                // retry and empty views are hidden first.
                val nextChapter = chapter.chapterIndex + 1
                viewModel.handleAction(ReaderAction.OpenChapter(bookArg, nextChapter, false))
                // After the chapter request, the chapter list is toggled and the read menu is
                // hidden with the arguments true and false.
                target.toggleChapterList()
                target.hideReadMenu(true, false)
                Unit
            }
            3 -> {
                val downloadingState = argument as DownloadingState
                val books = target as ArrayList<DownloadBookItem>
                // Edit mode is derived from the list: a non-empty list gives isEdit true and an
                // empty one false, so clearing all items also leaves edit mode.
                downloadingState.copy(books = books, isEdit = !books.isEmpty())
            }
            4 -> {
                val favoritesBookViewState = argument as FavoritesBookViewState
                val target = target as BookShelfListFragment
                val viewModel = target.viewModel
                val page = favoritesBookViewState.page
                // Requests more shelf items for the page held in the incoming state, with the flag
                // false.
                viewModel.dispatch(BookShelfAction.LoadMoreAction(page, false))
                Unit
            }
            5 -> {
                val searchState = argument as SearchState
                val target = target as SearchViewModel
                val dispatchLambda = DispatchLambda(searchState, 5)
                // Updates the view model's state through a DispatchLambda built from the current
                // search state and case 5.
                target.setState(dispatchLambda)
                Unit
            }
            6 -> {
                val view = argument as View
                val target = target as MayLikeBookView
                run {
                    val b: TelraLio = target.telraLio ?: return@run
                    val bookId: String = b.bookId
                    val path: String = "/book/detail"
                    ArouterNavigator.getInstance()
                    val url = ArouterNavigator.build(path)
                    // The detail route gets the id, the Parcelable book and its recId; a null
                    // telraLio skips navigation entirely.
                    url.withString("extra_book_id", bookId)
                        .withParcelable("extra_book", b)
                        .withString("extra_rec_id", b.recId)
                        .navigation()
                }
            }
            7 -> {
                val intValue = argument as Int
                val target = target as SearchSortDelegate
                // The old index is kept so that both the previously and the newly selected rows
                // are redrawn. With sortIndex 0 and a tap on 2, positions 0 and 2 are notified and
                // then sortTypeChange(2) is called. Tapping the current index notifies the same
                // row twice.
                val sortIndex = target.sortIndex
                target.sortIndex = intValue
                val sortAdapter = target.sortAdapter
                sortAdapter.notifyItemRangeChanged(sortIndex, 1, null)
                val sortIndex2 = target.sortIndex
                sortAdapter.notifyItemRangeChanged(sortIndex2, 1, null)
                target.sortTypeChange.invoke(target.sortIndex)
                Unit
            }
            else -> {
                val view = argument as View
                val target = target as BottomCommentView
                // A click on the comment view does nothing unless onCommentClick has been set.
                val listener = target.onCommentClick
                if (listener != null) {
                    listener.invoke()
                }
                Unit
            }
        }
    }
}
