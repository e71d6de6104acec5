package com.teltavik.book.base

import android.os.MessageQueue
import app.statistics.event.ScreenViewTracker

/**
 * IdleHandler for tracking screen view when component is idle
 */
class ComponentIdleHandler(val component: BaseBindingFragment<*>) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        ScreenViewTracker.trackScreenView(
            component.javaClass.simpleName,
            component.javaClass.simpleName
        )
        // Returning false removes the handler after one idle pass, so each registration tracks one
        // screen view.
        return false
    }
}
