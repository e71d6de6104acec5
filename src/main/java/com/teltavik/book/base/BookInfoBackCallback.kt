/*
 * Back-press callback that lets BookInfoFinishAction handle back first and otherwise passes it on.
 */
package com.teltavik.book.base

import androidx.activity.OnBackPressedCallback
import com.teltavik.book.story.detail.BookInfoFinishAction
import com.teltavik.book.story.detail.BookInfoFragment

class BookInfoBackCallback(
    private val onBack: BookInfoFinishAction,
    private val fragment: BookInfoFragment,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val handler = onBack.invoke() == true
        if (!handler) {
            // Disabling first keeps the dispatcher from calling this callback again in a loop;
            // re-enabling afterwards lets the next back press reach it.
            isEnabled = false
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
