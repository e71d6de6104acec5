/*
 * Collects shape, colour, stroke and corner settings in a mutable DrawableProperties, with
 * chainable setters; build may be called repeatedly, and each call makes new drawables from the
 * current settings.
 */
package com.teltavik.book.base.drawabletollbox

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

/**
 * Builds a GradientDrawable from [properties]. With [secondaryColor] (pressed) or [tertiaryColor]
 * (disabled) set, the result is a state list whose states differ only in fill colour.
 */
class DrawableBuilder {
    val properties = DrawableProperties()
    var secondaryColor: Int? = null
    var tertiaryColor: Int? = null

    fun rectangle(): DrawableBuilder = apply { properties.shape = GradientDrawable.RECTANGLE }

    fun solidColor(color: Int): DrawableBuilder = apply { properties.solidColor = color }

    fun cornerRadius(radius: Int): DrawableBuilder = apply { properties.cornerRadius = radius }

    fun build(): Drawable {
        val pressed = secondaryColor
        val disabled = tertiaryColor
        if (pressed == null && disabled == null) {
            return gradient(properties.solidColor)
        }
        val states = StateListDrawable()
        // A StateListDrawable uses the first matching state set, so disabled is added before
        // pressed and the empty set last as the catch-all; a disabled view never shows the pressed
        // colour.
        if (disabled != null) {
            states.addState(intArrayOf(-android.R.attr.state_enabled), gradient(disabled))
        }
        if (pressed != null) {
            states.addState(intArrayOf(android.R.attr.state_pressed), gradient(pressed))
        }
        states.addState(intArrayOf(), gradient(properties.solidColor))
        return states
    }

    private fun gradient(color: Int): GradientDrawable {
        val p = properties
        return GradientDrawable().apply {
            shape = p.shape
            setColor(color)
            // A zero or negative width leaves the drawable without a border.
            if (p.strokeWidth > 0) setStroke(p.strokeWidth, p.strokeColor)
            // Setting any one corner switches to per-corner radii, with unset corners taking
            // cornerRadius; e.g. cornerRadius 8 and topLeftRadius 0 give [0,0,8,8,8,8,8,8], an x,y
            // pair per corner.
            if (p.topLeftRadius != null || p.topRightRadius != null || p.bottomRightRadius != null ||
                p.bottomLeftRadius != null
            ) {
                val tl = (p.topLeftRadius ?: p.cornerRadius).toFloat()
                val tr = (p.topRightRadius ?: p.cornerRadius).toFloat()
                val br = (p.bottomRightRadius ?: p.cornerRadius).toFloat()
                val bl = (p.bottomLeftRadius ?: p.cornerRadius).toFloat()
                cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
            } else {
                cornerRadius = p.cornerRadius.toFloat()
            }
        }
    }
}
