/*
 * Base scroll listener for a RecyclerView with a LinearLayoutManager that turns raw scroll
 * callbacks into hooks. onScrolled fires onNearEnd once each time the last visible position comes
 * within preloadThreshold of the item count. It also reports visible positions when a zero-delta
 * call arrives. onScrollStateChanged reports visible positions on idle and calls onScrollStarted
 * once per scroll. Subclasses override the open hooks.
 */
package app.ui

import android.graphics.Rect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class VisibleItemScrollListener : RecyclerView.OnScrollListener() {
    var isScrolling = false
    var idleReported = false
    var preloadThreshold = 0
    /**
     * This flag makes onNearEnd fire once per approach to the end; it clears when the list scrolls
     * back outside the threshold.
     */
    var loadTriggered = false

    /**
     * Volatile so the flag can be switched from another thread; it gates only near-end detection,
     * not visible-item reporting.
     */
    @Volatile
    var enabled = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onListScrolled(recyclerView, dx, dy)
        val manager = recyclerView.layoutManager
        if (manager !is LinearLayoutManager) {
            throw IllegalArgumentException("Expected recyclerview to have linear layout manager")
        }
        val adapter = recyclerView.adapter
        if (enabled) {
            manager.childCount
            manager.findFirstVisibleItemPosition()
            val lastPosition = manager.findLastVisibleItemPosition()
            val totalItemCount = adapter?.itemCount ?: 0
            // Example with threshold 3 and 20 items: last visible 17 gives 20 - 17 = 3, which
            // counts as near the end; last visible 16 gives 4, which does not.
            val nearEnd = (totalItemCount - lastPosition) <= preloadThreshold
            if (nearEnd) {
                if (!loadTriggered) {
                    loadTriggered = true
                    onNearEnd()
                }
            } else {
                loadTriggered = false
            }
        }

        // RecyclerView calls onScrolled with zero deltas after a layout pass, so visible items are
        // reported once there until a real scroll clears the flag.
        if (dx == 0 && dy == 0) {
            if (!idleReported) {
                idleReported = true
                collectVisibleItems(manager)
            }
        } else {
            idleReported = false
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val manager = recyclerView.layoutManager
        if (manager !is LinearLayoutManager) {
            throw IllegalArgumentException("Expected recyclerview to have linear layout manager")
        }

        // 0 is the idle scroll state
        if (newState == 0) {
            isScrolling = false
            collectVisibleItems(manager)
        } else {
            // Any non-idle state starts a scroll; the flag keeps onScrollStarted from repeating
            // when dragging turns into settling.
            if (!isScrolling) {
                isScrolling = true
                onScrollStarted()
            }
        }
        // The hook runs after the listener's own handling, for every state.
        onScrollStateHook(newState, recyclerView)
    }

    fun collectVisibleItems(manager: LinearLayoutManager) {
        if (manager is LinearLayoutManager) {

            val first = manager.findFirstVisibleItemPosition()
            val last = manager.findLastVisibleItemPosition()
            val items: ArrayList<Int> = ArrayList()
            for (i in first..last) {
                val itemView = manager.findViewByPosition(i)
                if (itemView != null) {
                    val rect = Rect()
                    // Only positions whose view is actually shown on screen are reported
                    val visible = itemView.getGlobalVisibleRect(rect)
                    if (visible) {
                        items.add(i)
                    }
                }
            }
            // Each call gets a new list, which can be empty.
            onItemsVisible(items)
        }
    }

    open fun onListScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    open fun onScrollStarted() {}

    open fun onItemsVisible(items: ArrayList<Int>) {}

    open fun onScrollStateHook(newState: Int, recyclerView: RecyclerView) {}

    open fun onNearEnd() {}
}
