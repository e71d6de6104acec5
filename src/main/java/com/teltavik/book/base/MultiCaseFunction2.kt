/*
 * A two-argument callback whose action is picked by caseIndex, with captured holding the object it
 * acts on. Case 0 handles one indexed download result for a DownloadBook. On success it stores the
 * offset and posts progress, and on the last index it announces completion by toast in the
 * foreground or by notification otherwise. On failure it posts a FAILED copy, warns the user and
 * stores status and offset. Case 1 sets a dialog state on a RecommendViewModel. Any other case
 * writes the user's remaining coins into an OrderListFragment's top bar.
 */
package com.teltavik.book.base

import android.util.Log
import app.book.api.CommonBookResult
import com.teltavik.book.base.push.data.PushMessage
import com.teltavik.book.base.ui.dialog.DialogCallback
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.DownloadBook
import com.teltavik.book.story.main.home.recommend.RecommendViewModel
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.ToastUtils
import push.notification.PushNotifier
import app.dratetix.AppStorageHolder
import com.teltavik.book.user.export.data.UserInfo
import com.teltavik.book.user.export.data.WalletInfo
import com.teltavik.book.user.order.fragment.OrderListFragment
import app.databinding.TextListTopBarBinding

class MultiCaseFunction2(
    val captured: Any,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val isSuccess = o as Boolean
                val index = o1 as Int
                val book = this.captured as DownloadBook
                if (isSuccess) {
                    // Progress is stored as the last finished index, so a book with total 10
                    // reports 0 through 9.
                    // only the offset: a pause stored meanwhile stays, and the row is shown with it
                    AppStorageHolder.downloadBookDao.updateOffset(index, book.bookId)
                    // Observers get the stored row so they see its current status, falling back to
                    // the captured book when no row exists for bookId.
                    BookDownloadManager.downloadProgress.postValue(Pair(AppStorageHolder.downloadBookDao.getBook(book.bookId) ?: book, index))
                    Log.e(
                        "BookDownloadManager",
                        "download success index=" + index + " total=" + book.total + " id=" + book.bookId
                    )
                    // Completion triggers only when index equals total - 1, compared as Long; a
                    // total of 0 would need index -1.
                    if (index.toLong() == book.total - 1L) {
                        Log.e("BookDownloadManager", "download complete")
                        if (AppContext.isForeground()) {
                            ToastUtils.show(R.string.download_complete)
                        } else {
                            // The notification needs the story's name, so it is skipped entirely
                            // when the book table has no story for this bookId.
                            val story: TelraLio? = AppStorageHolder.bookDao().findTelraLio(book.bookId)
                            if (story != null) {
                                // The text is the download_notification string, a colon, then the
                                // success description formatted with the story name.
                                val content = AppContext.getString(R.string.download_notification) + ": " +
                                    AppContext.getContext()
                                        .getString(R.string.download_notification_success_desc, story.name)
                                val url = "ns://teltavik.com/book/detail?extra_book_id=" + book.bookId
                                PushNotifier.showPushNotification(
                                    0,
                                    PushMessage(
                                        pushId = 0L,
                                        pushTime = 0L,
                                        pushTitle = content,
                                        deeplink = url,
                                        messageChannel = "Book"
                                    ),
                                    null
                                )
                            }
                        }
                    }
                } else {
                    // Observers are sent the copy marked FAILED, while the stored row also gets
                    // offset set to the failed index.
                    val status: BookDownloadManager.DownloadStatus = BookDownloadManager.DownloadStatus.FAILED
                    val failedBook = book.copy(status = status.status)
                    BookDownloadManager.downloadProgress.postValue(Pair(failedBook, index))
                    Log.e(
                        "BookDownloadManager",
                        "download failed index=" + index + " id=" + book.bookId
                    )
                    if (AppContext.isForeground()) {
                        // The foreground toast shows the same not-enough-coins message for any
                        // failure.
                        ToastUtils.show(R.string.download_not_enough_coins)
                    } else {
                        val content = AppContext.getString(R.string.download_notification) + ": " +
                            AppContext.getString(R.string.download_notification_fail_desc)
                        PushNotifier.showPushNotification(
                            0,
                            PushMessage(
                                pushId = 0L,
                                pushTime = 0L,
                                pushTitle = content,
                                messageChannel = "Book"
                            ),
                            null
                        )
                    }
                    // The stored row is rebuilt from the captured book rather than read back from
                    // storage, with only status and offset changed.
                    AppStorageHolder.downloadBookDao
                        .update(book.copy(status = status.status, offset = index.toLong()))
                }
            }
            1 -> {
                val book = o as CommonBookResult
                (this.captured as RecommendViewModel).setState(DialogCallback(book, 7))
            }
            else -> {
                val userInfo = o as UserInfo
                val isLogin = o1 as Boolean
                val fragment = this.captured as OrderListFragment
                // A logged-out user always sees 0, whatever userInfo holds.
                if (isLogin) {
                    // _binding is force-unwrapped, so this throws NullPointerException if it is
                    // null when the callback runs.
                    val binding = fragment._binding!! as TextListTopBarBinding
                    val walletInfo: WalletInfo? = userInfo.walletInfo
                    // Shown when logged in; a missing wallet shows 0.
                    binding.remainCoins.text =
                        (walletInfo?.remainCoins ?: 0).toString()
                } else {
                    (fragment._binding!! as TextListTopBarBinding).remainCoins.text = "0"
                }
            }
        }
        // Every case, including both branches of case 0, returns Unit here.
        return Unit
    }
}
