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

/**
 * One shared function object whose behaviour is picked by type; target is the captured receiver
 * and p1 the call argument, both cast unchecked, so a mismatched type/target pair fails with
 * ClassCastException.
 */
class DialogCallback(
    val target: Any?,
    val type: Int
) : Function1<Any?, Any?> {


    /**
     * Invoke the function.
     */
    override operator fun invoke(p1: Any?): Any? {
        if (type == 10) {
            val bookView = target as BookView
            val book = bookView.telraLio
            // Navigation is skipped when the view has no book bound.
            if (book != null) {
                ARouter.getInstance().build("/book/detail")
                    .withString("extra_book_id", book.bookId)
                    .withParcelable("extra_book", book)
                    .withString("extra_rec_id", book.recId)
                    .navigation()
            }
            return Unit
        }

        if (type == 0) {
            val rewardCoinsDialog = target as RewardCoinsDialog
            // The dialog is dismissed before the confirm callback runs.
            rewardCoinsDialog.dismissDialog()
            rewardCoinsDialog.confirmCallback?.invoke()
            return Unit
        }

        if (type == 2) {
            val lastState = p1 as BookReaderState
            // Reducer form: returns a new state instead of mutating, and a null target clears
            // openChapterText.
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
            // developerActivity comes from a non-null cast, so this branch is never taken.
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
            // Unchecked generic cast; the element type is not verified at runtime.
            val items = target as ArrayList<BookShelfItem>
            // all() on an empty list is true, so an empty download list reports everything
            // selected.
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
            // Needs at least two ads: first() throws NoSuchElementException on an empty list and
            // list[1] throws IndexOutOfBoundsException on a single one.
            return state.copy(nativePos1Ad = list.first(), nativePos2Ad = list[1])
        }

        // Every type not handled above falls through to the chapter click.
        val chapterView = target as ChapterView
        chapterView.onChapterClick?.invoke()
        return Unit
    }
}
