/*
 * Gives an option list its two backgrounds: a filled one for the chosen option and an outlined one
 * for the others. Both are built by DrawableBuilder with the theme colour and 8dp corners, so
 * swapping them keeps the shape. Each call returns a new drawable, so no two views share one.
 */
package com.teltavik.book.base

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.teltavik.book.base.drawabletollbox.DrawableBuilder
import com.evdetro.framework.core.utils.dp2px

/**
 * Background of a chosen option: filled with the theme colour, corners rounded.
 */
fun selectedBackground(context: Context): Drawable {
    val builder = DrawableBuilder()
    builder.properties.solidColor = ContextCompat.getColor(context, R.color.theme)
    builder.properties.cornerRadius = dp2px(context, 8f)
    return builder.build()
}

/**
 * Background of an option not chosen: a 1 dp theme-colour border with the same corners.
 */
fun unselectedBackground(context: Context): Drawable {
    val builder = DrawableBuilder()
    builder.properties.strokeWidth = dp2px(context, 1f)
    builder.properties.strokeColor = ContextCompat.getColor(context, R.color.theme)
    builder.properties.cornerRadius = dp2px(context, 8f)
    return builder.build()
}
