package com.teltavik.book.startup.app

import android.content.Context
import android.content.pm.ApplicationInfo
import com.airbnb.mvrx.d_2
import com.airbnb.mvrx.i_2
import com.airbnb.mvrx.k0_2
import com.rousetime.android_startup.AndroidStartup

/**
 * mavericks
 */
class SyncInitMavericksStartup : AndroidStartup<Boolean>() {

    override fun waitOnMainThread(): Boolean = true

    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        // Debug mode follows the manifest's debuggable flag.
        i_2.b = k0_2((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        // An existing d_2 value is kept; anything else is replaced by a new d_2.
        i_2.a = when (val vi = i_2.a){
            is d_2 -> vi
            else -> d_2()
        }

        return true
    }
}
