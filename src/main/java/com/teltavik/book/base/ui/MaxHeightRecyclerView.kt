/*
 * A RecyclerView whose height can be capped by maxHeight, read in pixels from android:maxHeight or
 * set in code, where -1 means no cap. The cap works by rewriting the height measure spec before
 * RecyclerView measures.
 */
package com.teltavik.book.base.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class MaxHeightRecyclerView : RecyclerView {
    /**
     * A change takes effect on the next measure pass; assigning it does not request a layout.
     */
    var maxHeight = -1

    // Caps the measured height at maxHeight when it is set (>= 0).
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var heightSpec = heightSpec
        val specSize = MeasureSpec.getSize(heightSpec)
        if (maxHeight >= 0) {
            // For a maxHeight of 300: UNSPECIFIED becomes AT_MOST 300, AT_MOST 500 becomes AT_MOST
            // 300, and EXACTLY 200 stays EXACTLY 200 because the smaller size wins.
            when (MeasureSpec.getMode(heightSpec)) {
                MeasureSpec.UNSPECIFIED -> heightSpec = MeasureSpec.makeMeasureSpec(
                    maxHeight,
                    MeasureSpec.AT_MOST
                )

                MeasureSpec.AT_MOST -> heightSpec =
                    MeasureSpec.makeMeasureSpec(min(specSize, maxHeight), MeasureSpec.AT_MOST)

                MeasureSpec.EXACTLY -> heightSpec =
                    MeasureSpec.makeMeasureSpec(min(
                        specSize,
                        maxHeight), MeasureSpec.EXACTLY)

                else -> {
                    heightSpec =
                        MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                }
            }
        }
        super.onMeasure(widthSpec, heightSpec)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.maxHeight)
            )
            // Index 0 is the only attribute requested; the result is -1 when android:maxHeight is
            // absent.
            maxHeight = typedArray.getDimensionPixelSize(0, -1)
            typedArray.recycle()
        }
    }
}
