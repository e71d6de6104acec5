// Stand-in for DslTabLayout's DslGradientDrawable (com.github.angcyo:DslTabLayout is served only by
// JitPack, not the registry): a drawable built from a solid colour, a stroke colour and corner radii.
package com.angcyo.tablayout

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

open class DslGradientDrawable : Drawable() {
    var gradientSolidColor: Int = 0
    var gradientStrokeColor: Int = 0
    var gradientStrokeWidth: Int = 0
    var gradientRadii: FloatArray? = null
    var originDrawable: Drawable? = null

    /** Builds [originDrawable] from the current colours and radii. */
    open fun updateOriginDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.setColor(gradientSolidColor)
        if (gradientStrokeWidth > 0) {
            drawable.setStroke(gradientStrokeWidth, gradientStrokeColor)
        }
        gradientRadii?.let { drawable.cornerRadii = it }
        drawable.bounds = bounds
        originDrawable = drawable
        invalidateSelf()
        return drawable
    }

    override fun draw(canvas: Canvas) {
        originDrawable?.let {
            it.bounds = bounds
            it.draw(canvas)
        }
    }

    override fun setAlpha(alpha: Int) {
        originDrawable?.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        originDrawable?.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
