/*
 * Wraps a save-state event as a function, so the dispatcher can invoke it on each
 * ActivityCallbacks listener.
 */
package com.evdetro.framework.core.utils

import android.app.Activity
import android.os.Bundle

internal class ActivitySaveStateAction(
    val activity: Activity,
    val outState: Bundle,
) : Function1<ActivityCallbacks, Unit> {
    override fun invoke(it: ActivityCallbacks) {
        it.onActivitySaveInstanceState(activity, outState)
    }
}
