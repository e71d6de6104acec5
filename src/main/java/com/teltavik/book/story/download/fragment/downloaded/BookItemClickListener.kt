/*
 * Routes a list click or an async result to its owner, chosen by kind. Kinds 0 and 1 handle a
 * tapped book on the downloaded list and on the bookshelf list. Kind 2 and any other kind feed a
 * CommonBookResult into a RecommendViewModel. p1 and p2 are untyped, so each branch casts them,
 * and an argument of the wrong type for the kind throws.
 */
package com.teltavik.book.story.download.fragment.downloaded

import app.book.api.CommonBookResult
import com.teltavik.book.base.ui.dialog.DialogCallback
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.bookshelf.BookShelfAction
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.main.home.recommend.RecommendViewModel
import router.ArouterNavigator
import download.DownloadAction

/**
 * target must match kind: DownloadedFragment for 0, BookShelfListFragment for 1, and
 * RecommendViewModel for anything else.
 */
class BookItemClickListener(
    val target: Any,
    val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val pos = p1 as Int
                val book = p2 as TelraLio

                val fragment = target as DownloadedFragment
                val item =
                    fragment.adapter.getItems()[pos] as BookShelfItem
                // In edit mode a tap toggles the item's selection through the view model instead
                // of opening the reader; pos indexes the adapter's current items, so it must still
                // be in range.
                if (item.isEditMode) {
                    fragment.viewModel.dispatch(DownloadAction.SelectItem(pos))
                } else {
                    // Outside edit mode the reader route is opened with the book passed both as a
                    // parcelable and by its bookId.
                    ArouterNavigator.getInstance().build("/reader/open")
                        .withParcelable("extra_book", book)
                        .withString("extra_booK_id", book.bookId)
                        .navigation()
                }

            }

            1 -> {
                val pos = p1 as Int
                val book = p2 as TelraLio

                val fragment = target as BookShelfListFragment
                val item =
                    fragment.adapter.getItems()[pos] as BookShelfItem
                if (item.isEditMode) {
                    fragment.viewModel.dispatch(BookShelfAction.SelectItem(pos))
                } else {
                    ArouterNavigator.getInstance().build("/reader/open")
                        .withParcelable("extra_book", book)
                        .withString("extra_booK_id", book.bookId)
                        .navigation()
                }
            }

            // The weekly ranks' answer (awaitRanking) is the weekly-ranks card's list.
            2 -> (target as RecommendViewModel).setState { copy(recBooks = (p1 as CommonBookResult?)?.list.orEmpty()) }

            else -> {
                // Unlike kind 2, this branch throws on a null result because of the non-null cast.
                val status = p1 as CommonBookResult
                val rv = target as RecommendViewModel

                rv.setState(DialogCallback(status, 7))
            }
        }
    }

}
