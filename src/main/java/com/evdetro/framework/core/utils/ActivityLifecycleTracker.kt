/*
 * Receives Android activity lifecycle events, keeps shared state in AppContext up to date, and
 * forwards each event to listeners through AppContext.eventDispatcher. The state it keeps is the
 * top activity reference, the activity stack, the set of started activity keys and the background
 * flag. Foreground and background are worked out from the started keys, not from individual
 * activities.
 */
package com.evdetro.framework.core.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.base.ui.dialog.ConfirmClickListener
import com.teltavik.book.reader.dialog.ReportDialogCallback
import com.teltavik.book.reader.main.activityCreatedDispatcher
import java.lang.ref.WeakReference

internal class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
        // A WeakReference keeps the tracker from holding the activity alive after it is destroyed.
        AppContext.topActivityRef = WeakReference(activity)
        // Adding and removing both lock the stack object, so they cannot interleave.
        synchronized(AppContext.activityStack) {
            AppContext.activityStack.add(activity)
        }
        AppContext.eventDispatcher.dispatch(activityCreatedDispatcher(activity, savedInstanceState))
    }

    override fun onActivityPaused(activity: Activity) {
        AppContext.eventDispatcher.dispatch(ConfirmClickListener(activity, 10))

    }

    override fun onActivityResumed(activity: Activity) {
        AppContext.eventDispatcher.dispatch { it.onActivityResumed(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val stack = AppContext.activityStack
        synchronized(stack) {
            stack.remove(activity)
        }
        AppContext.eventDispatcher.dispatch(BookLocationClickListener(activity, 12))
        // The top reference is cleared only once no tracked activity remains.
        if (stack.isEmpty()) {
            AppContext.topActivityRef = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppContext.eventDispatcher.dispatch(ActivitySaveStateAction(activity, outState))
    }

    override fun onActivityStarted(activity: Activity) {
        val activeKeys = AppContext.startedActivityKeys
        activeKeys.add(AppContext.getActivityKey(activity))

        // Trace: in the background, starting A makes the keys {A} and dispatches one foreground
        // event. Starting B then gives {A,B} with no dispatch.
        if (AppContext.appInBackground) {
            AppContext.appInBackground = false
            AppContext.eventDispatcher.dispatch { it.onAppForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val dispatcher = AppContext.eventDispatcher
        dispatcher.dispatch(ReportDialogCallback(activity, 8))

        val activeKeys = AppContext.startedActivityKeys
        activeKeys.remove(AppContext.getActivityKey(activity))

        // Continuing the trace: stopping A leaves {B} with no dispatch, and stopping B leaves the
        // set empty, which dispatches one background event.
        if (activeKeys.size == 0) {
            AppContext.appInBackground = true
            dispatcher.dispatch { it.onAppBackground() }
        }
    }
}
