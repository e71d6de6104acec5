/*
 * Custom text view whose two inflation constructors both pass their XML attributes to
 * SuperShapeHelper, so shape styling declared in a layout is applied as soon as the view is
 * created.
 */
package com.teltavik.book.reader.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.shape.SuperShapeHelper

class ShapeTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        SuperShapeHelper.applyShapeAttributes(attrs, this)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        SuperShapeHelper.applyShapeAttributes(attrs, this)
    }
}
