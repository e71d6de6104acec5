package com.cymenix.android.readmore

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Tapping this span sets the ReadMoreTextView to its expanded state.
 */
internal class a_2(private val a: ReadMoreTextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        a.setExpanded(true)
    }

    // Leaves the paint untouched so the span is not drawn as a link
    override fun updateDrawState(ds: TextPaint) {}
}
