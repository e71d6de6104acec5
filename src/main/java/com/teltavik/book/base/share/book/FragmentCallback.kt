/*
 * Runs one of several unrelated UI actions, chosen by caseId: sharing a book to WhatsApp,
 * switching to the dev environment, opening the comment page, deleting selected downloads,
 * reporting a failed subscription, or opening a book's detail page. The capture is the screen
 * object the action runs on. Depending on the case, p1 is a detail state, a downloading state or a
 * throwable handed over by the caller. A case id not listed does nothing.
 */
package com.teltavik.book.base.share.book

import android.content.Intent
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.ToastUtils
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.base.ENVState
import com.teltavik.book.setting.dev.EnvChooseDialog
import com.teltavik.book.story.detail.BookDetailState
import com.teltavik.book.story.detail.BookInfoFragment
import com.teltavik.book.story.detail.comment.activity.CommentActivity
import com.teltavik.book.story.download.fragment.downloading.DownloadingState
import com.teltavik.book.story.download.fragment.downloading.DownloadingViewModel
import com.teltavik.book.story.download.fragment.downloading.UpdateSelectAllState
import com.teltavik.book.strings.R
import app.dratetix.AppStorageHolder
import handler.HttpRouteCallback

/**
 * Click handlers, state observers and an error handler of several screens; [caseId] selects which
 * one runs on [capture]. A caseId paired with the wrong capture or argument type throws
 * ClassCastException when invoked.
 */
class FragmentCallback(@JvmField val capture: Any?, @JvmField val caseId: Int = 0) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> { // WhatsApp button of the share dialog
                (capture as ShareNormalBookDialog).shareBook(ShareChannel.WHATSAPP, false)
            }
            4 -> (capture as EnvChooseDialog).setEnv(ENVState.Dev.state) // dev row of the env chooser
            5 -> { // "all comments" of the book detail page, run against the current detail state
                val state = p1 as BookDetailState
                val fragment = capture as BookInfoFragment
                // The comment page returns the book through the fragment's result launcher.
                val intent = Intent(fragment.requireContext(), CommentActivity::class.java)
                // The book travels under the key extra_book, so the receiving page must read that
                // same key.
                intent.putExtra("extra_book", state.detailInfo)
                fragment.activityLauncher.launch(intent)
            }
            8 -> { // delete the selected downloading books
                val state = p1 as DownloadingState
                val viewModel = capture as DownloadingViewModel
                // Selected books are removed from storage; the unselected ones become the new list.
                val books = ArrayList(state.books.filter { !it.isSelect })
                state.books.filter { it.isSelect }.forEach {
                    // Rows are removed one by one by book id before the view model receives the
                    // new list.
                    AppStorageHolder.downloadBookDao.deleteBook(it.telraLio.bookId)
                }
                // The view model gets only the unselected books, so the deleted rows drop out of
                // the list.
                viewModel.setState(UpdateSelectAllState(books))
            }
            13 -> { // completing a subscription purchase failed
                // The error is logged before the toast, and the toast shows only a fixed message,
                // never the throwable's text.
                LogUtils.error(p1 as Throwable)
                ToastUtils.show(R.string.vip_subscribe_fail)
            }
            // Builds a route callback around the same capture with its case 8 and runs it at once;
            // p1 is not passed on.
            14 -> HttpRouteCallback(capture, 8).invoke(null) // open the book detail page
        }
    }
}
