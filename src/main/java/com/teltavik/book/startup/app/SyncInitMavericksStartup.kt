/*
 * Configures Mavericks view models on a background thread while the main thread waits, so the
 * settings are in place when startup continues.
 */
package com.teltavik.book.startup.app

import android.content.Context
import android.content.pm.ApplicationInfo
import com.airbnb.mvrx.DefaultViewModelDelegateFactory
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.rousetime.android_startup.AndroidStartup

/**
 * mavericks
 */
class SyncInitMavericksStartup : AndroidStartup<Boolean>() {

    override fun waitOnMainThread(): Boolean = true

    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        // Debug mode follows FLAG_DEBUGGABLE: a debuggable build passes true and a release build
        // passes false.
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // An existing DefaultViewModelDelegateFactory is kept; anything else is replaced by a new one.
        Mavericks.viewModelDelegateFactory = when (val vi = Mavericks.viewModelDelegateFactory){
            is DefaultViewModelDelegateFactory -> vi
            else -> DefaultViewModelDelegateFactory()
        }

        return true
    }
}
