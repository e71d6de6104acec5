/*
 * Activity lifecycle callbacks, extended with app-wide foreground and background notifications.
 */
package com.evdetro.framework.core.utils

import android.app.Application

interface ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    fun onAppForeground()

    fun onAppBackground()
}
