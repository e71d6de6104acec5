/*
 * A horizontal list for use inside a scrolling parent. It claims touches on down, and on each move
 * it lets the parent intercept only once the list cannot scroll further in the drag direction.
 */
package com.teltavik.book.base.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NestedHorizontalRecyclerView : RecyclerView {
    private var lastTouchX = 0f

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    // Keeps the parent from intercepting while this list can still scroll in the drag direction.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = x

                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // dx is measured from the previous move, not from the down event. Dragging left
                // 10px at the right end gives a dx of -10 with canScrollHorizontally(1) false, so
                // the parent may intercept. A dx of 0 keeps the claim whenever either direction
                // can scroll.
                val dx = x - lastTouchX
                var disallowIntercept = false
                if ((canScrollHorizontally(1) && dx <= 0) ||
                    (canScrollHorizontally(-1) && dx >= 0)
                ) {
                    disallowIntercept = true
                }
                parent.requestDisallowInterceptTouchEvent(disallowIntercept)
                lastTouchX = x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The event always reaches RecyclerView's own handling, whatever was decided for the
        // parent.
        return super.dispatchTouchEvent(ev)
    }
}
