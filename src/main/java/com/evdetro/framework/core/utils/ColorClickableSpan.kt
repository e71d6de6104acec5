/*
 * A clickable span whose onClick does nothing, so subclasses override it to react. Drawing follows
 * the underline flag and clears the background colour.
 */
package com.evdetro.framework.core.utils

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat

open class ColorClickableSpan(
    private val context: Context,
    private val textColor: Int,
    private val underlined: Boolean
) : ClickableSpan() {
    override fun onClick(widget: View) {

    }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = underlined //下划线
            // textColor is resolved through the context, so it must be a colour resource ID, not
            // an ARGB value.
            ds.color = ContextCompat.getColor(context, textColor)
            ds.bgColor = Color.TRANSPARENT //背景颜色
        }
}
