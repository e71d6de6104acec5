/*
 * Bitmap helper that renders a drawable at its intrinsic size through AndroidX's toBitmap, and
 * that Java can call as a static method.
 */
package com.evdetro.framework.core.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

/**
 * Turns a drawable into a bitmap of its intrinsic size, e.g. for a notification's large icon.
 */
object BitmapConverter {
    @JvmStatic
    fun convert(drawable: Drawable): Bitmap = drawable.toBitmap()
}
