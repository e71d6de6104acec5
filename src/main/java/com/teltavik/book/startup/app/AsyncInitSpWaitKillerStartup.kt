package com.teltavik.book.startup.app

import android.content.Context
import com.knightboot.spwaitkiller.b_2
import com.rousetime.android_startup.AndroidStartup

class AsyncInitSpWaitKillerStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        // The context is set on the config before the instance is built and started.
        val config = b_2.b_3()
        config.b = context
        b_2(config).b()
        return true
    }

    override fun waitOnMainThread(): Boolean = false
}
