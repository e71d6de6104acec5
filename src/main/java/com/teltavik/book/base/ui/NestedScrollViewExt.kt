/*
 * A NestedScrollView that passes its own measure specs straight to its child.
 */
package com.teltavik.book.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

class NestedScrollViewExt : androidx.core.widget.NestedScrollView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr)

    // Measures the child with the parent's specs as given, ignoring margins and used space.
    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ) {
        // The child gets the same height mode and size this view received, so an EXACTLY or
        // AT_MOST height bounds it; a null child is skipped.
        child?.measure(parentWidthMeasureSpec, parentHeightMeasureSpec)
    }

}
