/*
 * Suspends while collecting the view's clicks and runs onClick at most once per throttle window.
 */
package com.evdetro.framework.core.utils

import android.view.View

suspend fun View.throttleClick(
    duration: Long,
    onClick: () -> Unit
) {
    clicks()
        .throttleFirst(duration)
        .collect(ClickEmitter(onClick))
}
