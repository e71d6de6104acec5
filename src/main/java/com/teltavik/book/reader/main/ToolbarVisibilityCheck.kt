/*
 * Reports whether the reader's error view is visible and, when it is, shows the toolbars;
 * checkNotNull throws if binding is null.
 */
package com.teltavik.book.reader.main

import android.view.View
import androidx.core.view.isVisible

class ToolbarVisibilityCheck(
    private val fragment: BookReaderFragment
) : Function0<Boolean> {

    override fun invoke(): Boolean {
        checkNotNull(fragment.binding).bookFeedErrorInclude.root.let {
            val isVisible = it.visibility == View.VISIBLE
            if (it.isVisible) {
                fragment.toggleBars(isShowToolbar = true)
            }
            return isVisible
        }
    }
}
