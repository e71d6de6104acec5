/*
 * Builds the common dialog and button backgrounds with DrawableBuilder; every call returns a new
 * drawable, and ThemeDrawables forwards two of them under other names.
 */
package com.teltavik.book.base

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.teltavik.book.base.drawabletollbox.DrawableBuilder
import com.evdetro.framework.core.utils.DisplayUtils

/**
 * Dialog panel: white, corners rounded by [radiusDp].
 */
fun solidRoundedDrawable(context: Context, radiusDp: Float): Drawable = DrawableBuilder().apply {
    properties.solidColor = ContextCompat.getColor(context, R.color.white)
    // radiusDp is converted to pixels, so 12 gives the same look at any screen density.
    properties.cornerRadius = DisplayUtils.dp2px(context, radiusDp)
}.build()

/**
 * Main button: filled with the theme colour, fully rounded ends.
 */
fun solidPillDrawable(context: Context): Drawable = DrawableBuilder().apply {
    properties.solidColor = ContextCompat.getColor(context, R.color.theme)
    // GradientDrawable caps a corner radius at half the shorter side, so 111dp rounds the ends
    // fully on any view up to 222dp tall.
    properties.cornerRadius = DisplayUtils.dp2px(context, 111f)
}.build()

/**
 * Secondary button: 1dp theme-colour outline, no fill, fully rounded ends.
 */
fun outlinedPillDrawable(context: Context): Drawable = DrawableBuilder().apply {
    properties.strokeWidth = DisplayUtils.dp2px(context, 1f)
    properties.strokeColor = ContextCompat.getColor(context, R.color.theme)
    properties.cornerRadius = DisplayUtils.dp2px(context, 111f)
}.build()

/**
 * The backgrounds above under the name that list code calls them by.
 */
object ThemeDrawables {
    fun roundedBackground(context: Context, radiusDp: Float): Drawable = solidRoundedDrawable(context, radiusDp)
    fun good(context: Context): Drawable = solidPillDrawable(context)
}
