package com.teltavik.book.main

import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.story.export.data.TelraLio

/**
 * Click handlers of several lists; [caseId] selects which one runs on [capture]. A caseId paired
 * with the wrong capture type throws ClassCastException when invoked.
 */
class LoadingStateReducer(@JvmField val capture: Any?, @JvmField val caseId: Int = 0) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            11 -> { // open the detail page of the clicked book
                val book = capture as TelraLio
                ARouter.getInstance().build("/book/detail")
                    .withString("extra_book_id", book.bookId)
                    .withParcelable("extra_book", book)
                    .withString("extra_rec_id", book.recId)
                    .navigation()
            }
        }
    }
}
