/*
 * Back-press callback that lets onBack handle back first and otherwise passes it on.
 */
package com.teltavik.book.base

import androidx.activity.OnBackPressedCallback
import com.teltavik.book.reader.main.BookNewErrorHandler
import com.teltavik.book.reader.main.BookReaderFragment

class ReaderBackCallback(
    private val onBack: () -> Boolean?,
    private val fragment: BookReaderFragment,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        // Null from onBack counts as not handled, the same as false.
        val handler = onBack.invoke() == true
        if (!handler) {
            isEnabled = false
            // The callback is disabled around this call so the dispatcher does not route the press
            // back here.
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
