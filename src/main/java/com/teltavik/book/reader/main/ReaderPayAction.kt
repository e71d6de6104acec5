/*
 * Two fragment handlers are chosen by mode. Mode 0 handles a view click by routing to the order
 * page when the user is logged in and to the login page otherwise. Any other mode offers a
 * download confirmation dialog for the book in the given reader state.
 */
package com.teltavik.book.reader.main

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.strings.R
import kotlin.Unit

class ReaderPayAction(private val mode: Int, private val to: BookReaderFragment): Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> {
                (p1 as View)
                to.run {
                    if (loginService.isLoggedIn(requireContext()))
                        ARouter.getInstance().build("/user/order").navigation()
                    else
                        ARouter.getInstance().build("/login/main").navigation()
                }
                Unit
            } else -> {
                (p1 as BookReaderState)
                to.run {
                    // An already downloaded chapter shows no dialog, and neither does a state
                    // without bookInfo.
                    if (p1.chapterDownloaded) {
                        return@run
                    }
                    val book = p1.bookInfo
                    book?.let {
                        // Both trailing actions are built on the same book and fragment.
                        // ConfirmDialog decides which button runs each of them.
                        ConfirmDialog.Launcher.show(
                            requireActivity(),
                            getString(R.string.common_notice),
                            getString(R.string.download_desc),
                            getString(R.string.common_download),
                            getString(R.string.download_add_list),
                            null,
                            BookDownloadStartAction(book, to),
                            BookDownloadAction(book, to)
                        )
                    }
                }
                Unit
            }
        }
    }
}
