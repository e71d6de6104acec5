/*
 * Reacts to a chapter-opening pay error. It clears the loading and error views, then picks a
 * reaction by the error code: the login page, a reload of the current chapter, or a generic toast.
 */
package com.teltavik.book.reader.main

import com.alibaba.android.arouter.launcher.ARouter
import com.airbnb.mvrx.withState
import loading.LoadingViewUtils
import com.evdetro.framework.core.utils.ToastUtils
import views.ViewVisibilityUtils

/**
 * Does nothing unless the pay error flag is set, whatever the code.
 */
internal fun BookReaderFragment.showPayError(openChapterPayError: Boolean, errorCode: Int) {
    if (openChapterPayError) {
        // The views are cleared before the code is examined, so every branch starts from the same
        // cleared screen.
        LoadingViewUtils.hideLoadingAnimation(binding.progress)
        ViewVisibilityUtils.hideView(binding.retry)
        ViewVisibilityUtils.hideView(binding.emptyErrorView)
        when (errorCode) {
            // These codes send the user to the login page.
            5005, 5008 -> {
                ARouter.getInstance().build("/login/main").navigation()
            }
            // Reloads the current chapter; nothing happens when no chapter is currently being
            // read.
            6003 -> {
                // withState supplies the current state, so the chapter reloaded is the one being
                // read at this moment.
                withState(viewModel) { state ->
                    state.currentReadChapter?.let { loadChapter(it.chapterId) }
                }
            }
            else -> {
                // Any other code, including unknown ones, shows the generic pay error toast.
                ToastUtils.showToast(
                    requireContext(),
                    getString(com.teltavik.book.strings.R.string.pay_chapter_error_common)
                )
            }
        }
    }
}
