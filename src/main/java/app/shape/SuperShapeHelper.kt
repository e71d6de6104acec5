/*
 * Builds a view's background from SuperShapeView XML attributes. Each state that has a stroke or
 * solid color gets its own GradientDrawable, and all of them share the same radii, stroke width
 * and dash. When a pressed or selected color is set, these drawables go into a StateListDrawable,
 * with the plain shape added last as the fallback. Otherwise the plain GradientDrawable becomes
 * the background directly.
 */
package app.shape

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.teltavik.book.reader.R

object SuperShapeHelper
{
    // Reads every attribute from one TypedArray, which is recycled at the end, so all reads must
    // happen before that call. A color of 0 counts as unset, so a fully transparent color cannot
    // turn on a pressed or selected state.
    fun applyShapeAttributes(attrs: AttributeSet?, view: View) {
        val typedArray = view.context.obtainStyledAttributes(attrs, R.styleable.SuperShapeView)
        val radius = typedArray.getDimension(R.styleable.SuperShapeView_super_cornerRadius, 0.0f)
        val strokeWidth = typedArray.getDimension(R.styleable.SuperShapeView_super_strokeWidth, 0.0f).toInt()
        val dashWidth = typedArray.getDimension(R.styleable.SuperShapeView_super_dashWidth, 0.0f)
        val dashGap = typedArray.getDimension(R.styleable.SuperShapeView_super_dashGap, 0.0f)
        val topLeftRadius = typedArray.getDimension(R.styleable.SuperShapeView_super_topLeftRadius, 0.0f)
        val topRightRadius = typedArray.getDimension(R.styleable.SuperShapeView_super_topRightRadius, 0.0f)
        val bottomLeftRadius = typedArray.getDimension(R.styleable.SuperShapeView_super_bottomLeftRadius, 0.0f)
        val bottomRightRadius = typedArray.getDimension(R.styleable.SuperShapeView_super_bottomRightRadius, 0.0f)
        val pressedStrokeColor = typedArray.getColor(R.styleable.SuperShapeView_super_strokeColor_pressed, 0)
        val pressedSolidColor = typedArray.getColor(R.styleable.SuperShapeView_super_solidColor_pressed, 0)
        var pressedDrawable: StateListDrawable?
        // 按压状态
        if (pressedStrokeColor != 0 || pressedSolidColor != 0) {
            val gradientDrawable = createGradientDrawable(radius, pressedStrokeColor, pressedSolidColor, strokeWidth, dashWidth, dashGap, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
            pressedDrawable = StateListDrawable()
            // The pressed shape applies only while the view is pressed and its window also has
            // focus.
            pressedDrawable.addState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_window_focused), gradientDrawable)
        } else {
            pressedDrawable = null
        }
        // 选中
        val selectedStrokeColor = typedArray.getColor(R.styleable.SuperShapeView_super_strokeColor_selected, 0)
        val selectedSolidColor = typedArray.getColor(R.styleable.SuperShapeView_super_solidColor_selected, 0)
        if (selectedStrokeColor != 0 || selectedSolidColor != 0) {
            val gradientDrawable = createGradientDrawable(radius, selectedStrokeColor, selectedSolidColor, strokeWidth, dashWidth, dashGap, topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
            // Reuses the list built for the pressed state, so pressed is matched before selected
            // when both apply, because StateListDrawable picks the first matching entry.
            pressedDrawable = pressedDrawable ?: StateListDrawable()
            pressedDrawable.addState(intArrayOf(android.R.attr.state_selected), gradientDrawable)
        }
        // 普通状态
        val gradientDrawable = createGradientDrawable(
                radius,
                typedArray.getColor(R.styleable.SuperShapeView_super_strokeColor, 0),
                typedArray.getColor(R.styleable.SuperShapeView_super_solidColor, 0),
                strokeWidth, dashWidth, dashGap,
                topLeftRadius, topRightRadius, bottomLeftRadius, bottomRightRadius)
        if (pressedDrawable != null) {
            // The empty state set matches every state, so it must be added after the pressed and
            // selected entries or it would shadow them.
            pressedDrawable.addState(intArrayOf(), gradientDrawable)
            view.background = pressedDrawable
        } else {
            view.background = gradientDrawable
        }
        typedArray.recycle()
    }

    private fun createGradientDrawable(radius: Float, strokeColor: Int, solidColor: Int, strokeWidth: Int, dashWidth: Float, dashGap: Float, topLeftRadius: Float, topRightRadius: Float, bottomLeftRadius: Float, bottomRightRadius: Float): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(solidColor)
        gradientDrawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        // Corner radii go clockwise from the top-left, each as an x and y pair, so topLeft 8 with
        // the other corners at 0 gives [8,8,0,0,0,0,0,0].
        val radiusArr = floatArrayOf(topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius)
        // A nonzero cornerRadius overrides all four per-corner radii. For example, radius 4 rounds
        // every corner by 4 even if topLeftRadius is 12.
        if (radius == 0f) {
            gradientDrawable.cornerRadii = radiusArr
        } else {
            gradientDrawable.cornerRadius = radius
        }
        return gradientDrawable
    }
}
