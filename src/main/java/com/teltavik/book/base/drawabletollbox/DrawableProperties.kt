/*
 * Holds the mutable shape, fill, stroke and corner values that DrawableBuilder.build reads to make
 * a drawable. Every value starts at zero or a rectangle, and each per-corner radius starts unset.
 */
package com.teltavik.book.base.drawabletollbox

import android.graphics.drawable.GradientDrawable

/**
 * Shape settings read by [DrawableBuilder.build]; sizes are in pixels. A corner radius set for one
 * corner wins over [cornerRadius] for that corner.
 */
class DrawableProperties {
    var shape: Int = GradientDrawable.RECTANGLE
    var solidColor: Int = 0
    var strokeWidth: Int = 0
    var strokeColor: Int = 0
    var cornerRadius: Int = 0
    var topLeftRadius: Int? = null
    var topRightRadius: Int? = null
    var bottomRightRadius: Int? = null
    var bottomLeftRadius: Int? = null

    /**
     * Drops the fraction rather than rounding, so 7.9f gives 7; negative values truncate toward
     * zero.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = radius.toInt()
    }
}
