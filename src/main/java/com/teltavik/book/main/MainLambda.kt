/*
 * Runs a confirmed action chosen by caseId. Case 2 asks the downloading screen's view model to
 * delete the currently selected books, and any other id does nothing.
 */
package com.teltavik.book.main

import com.teltavik.book.story.download.fragment.downloading.DownloadingFragment
import download.DownloadAction

/**
 * Confirm actions of several screens; [caseId] selects which one runs on [capture]. A caseId
 * paired with the wrong capture type throws ClassCastException when invoked.
 */
class MainLambda(@JvmField val capture: Any?, @JvmField val caseId: Int = 0) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            2 -> { // deleting the selected downloading books was confirmed
                (capture as DownloadingFragment).viewModel.dispatch(DownloadAction.DeleteBooks)
            }
        }
    }
}
