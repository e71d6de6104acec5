package com.teltavik.book.base

import android.os.MessageQueue
import app.statistics.event.ScreenViewTracker

/**
 * IdleHandler for tracking screen view when activity is idle
 */
class ActivityIdleHandler(val activity: BaseActivity<*>) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        ScreenViewTracker.trackScreenView(
            activity::class.java.simpleName,
            activity::class.java.simpleName
        )
        // Returning false removes the handler after one idle pass, so each registration tracks one
        // screen view.
        return false
    }
}
