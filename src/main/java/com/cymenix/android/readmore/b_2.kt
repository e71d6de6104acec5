package com.cymenix.android.readmore

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * ClickableSpan for collapse ReadMore
 */
internal class b_2(private val a: ReadMoreTextView) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Tapping this span sets the ReadMoreTextView to its collapsed state.
        a.setExpanded(false)
    }

    // Leaves the paint untouched so the span is not drawn as a link
    override fun updateDrawState(ds: TextPaint) {}
}
