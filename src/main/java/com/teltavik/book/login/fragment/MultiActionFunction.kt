/*
 * Runs one of two no-argument list callbacks, chosen by caseId. One asks the downloaded-books
 * screen for its next page; the other flags the message list as filled once its data is committed.
 * Any other case id does nothing.
 */
package com.teltavik.book.login.fragment

import com.airbnb.mvrx.withState
import com.teltavik.book.base.share.book.BookEventCallback
import com.teltavik.book.story.download.fragment.downloaded.DownloadedFragment
import com.teltavik.book.user.message.MessageFragment

/**
 * List callbacks of several screens; [caseId] selects which one runs on [capture]. A caseId
 * paired with the wrong capture type throws ClassCastException when invoked.
 */
class MultiActionFunction(@JvmField val capture: Any?, @JvmField val caseId: Int = 0) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            3 -> { // load the next page of downloaded books
                val fragment = capture as DownloadedFragment
                // Case 3 of BookEventCallback asks for the page held in the current state.
                withState(fragment.viewModel, BookEventCallback(fragment, 3))
            }
            5 -> { // the message list has been committed to the adapter
                val fragment = capture as MessageFragment
                // The flag is only set here; nothing in this class clears it.
                fragment.binding.recyclerView.hasFillData = true
            }
        }
    }
}
