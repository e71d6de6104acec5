/*
 * Drops clicks that arrive within intervalMillis of the last accepted one, timed with
 * elapsedRealtime, and passes the rest to clickAction.
 */
package com.evdetro.framework.core.utils

import android.os.SystemClock
import android.view.View

abstract class ThrottleClickListener(
    val intervalMillis: Long
) : View.OnClickListener {

    /**
     * 上一次点击的时间
     */
    var lastClickTime: Long = 0L

    final override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()

        // 距离上一次点击事件不超过指定间隔
        if (now - lastClickTime <= intervalMillis) {
            return
        }

        // Only accepted clicks restart the window.
        lastClickTime = now
        (this as FunctionClickListener).clickAction(v)
    }
}
