/*
 * Reports a BaseTwoBindingFragment's screen view once, passing its class simple name as both
 * tracker arguments.
 */
package com.teltavik.book.base

import android.os.MessageQueue
import app.statistics.event.ScreenViewTracker

class FragmentIdleLogger(private val fragment: BaseTwoBindingFragment<*, *>) : MessageQueue.IdleHandler {
    /**
     * Returning false removes this handler after its first idle call, so each onCreate reports
     * once.
     */
    override fun queueIdle() = false.also {
        ScreenViewTracker.trackScreenView(fragment.javaClass.simpleName, fragment.javaClass.simpleName)
    }
}
