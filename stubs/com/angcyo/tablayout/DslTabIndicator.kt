// Stand-in for DslTabLayout's DslTabIndicator (served only by JitPack): the selected-tab indicator
// colour and drawable.
package com.angcyo.tablayout

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

open class DslTabIndicator : DslGradientDrawable() {
    var indicatorColor: Int = NO_COLOR
    var indicatorDrawable: Drawable? = null

    /** Returns a tinted copy of [drawable]; [NO_COLOR] leaves it as it is. */
    open fun tintDrawableColor(drawable: Drawable?, color: Int): Drawable? {
        if (drawable == null || color == NO_COLOR) {
            return drawable
        }
        val wrapped = DrawableCompat.wrap(drawable).mutate()
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    companion object {
        const val NO_COLOR = -2
    }
}
