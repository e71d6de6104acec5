package com.teltavik.book.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.evdetro.framework.core.utils.DisplayUtils

/**
 * Backgrounds built in code from the current theme's colours.
 */
object ThemeDrawables {

    /**
     * A rectangle in the theme's white with corners of [radiusDp] dp; the colour resource is read
     * through [context], so it follows the theme in force.
     */
    fun roundedBackground(context: Context, radiusDp: Float): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = DisplayUtils.dpToPx(context, radiusDp).toFloat()
        setColor(ContextCompat.getColor(context, R.color.color_white))
    }
}
