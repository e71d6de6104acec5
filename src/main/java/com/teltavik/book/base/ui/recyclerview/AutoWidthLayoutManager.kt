/*
 * Lays out RecyclerView items left to right in rows and starts a new row when the next item would
 * pass the view's width. Every item is added and placed in one pass, and sizing is left to
 * auto-measure.
 */
package com.teltavik.book.base.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AutoWidthLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isAutoMeasureEnabled(): Boolean {
        return true
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        detachAndScrapAttachedViews(recycler)

        val widthLimit = width      // （无左右Padding）
        var totalWidth = 0
        var top = 0
        var rowHeight = 0

        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)

            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)

            // Example: with width 300 and items 120, 120 and 100 wide, the first two sit at x 0
            // and x 120. Then 240 + 100 is more than 300, so the third item starts a new row at x
            // 0, one row height lower.
            if (totalWidth + w <= widthLimit) {
                // 同一行
                layoutDecoratedWithMargins(view, totalWidth, top, totalWidth + w, top + h)
                totalWidth += w
                rowHeight = maxOf(rowHeight, h)
            } else {
                // 新起一行
                if (rowHeight == 0) rowHeight = h  // 防止 rowHeight=0 导致下一行堆叠
                top += rowHeight
                layoutDecoratedWithMargins(view, 0, top, w, top + h)
                totalWidth = w
                rowHeight = h
            }
        }
    }
}
