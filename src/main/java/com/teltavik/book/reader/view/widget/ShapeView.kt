/*
 * Plain View whose two constructors both pass the XML attribute set to SuperShapeHelper, so shape
 * styling declared in a layout is applied at creation.
 */
package com.teltavik.book.reader.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.shape.SuperShapeHelper

class ShapeView : View {

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        SuperShapeHelper.applyShapeAttributes(attrs, this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        SuperShapeHelper.applyShapeAttributes(attrs, this)
    }
}
