package com.teltavik.book.startup.app

import android.content.Context
import com.knightboot.spwaitkiller.SpWaitKiller
import com.rousetime.android_startup.AndroidStartup

class AsyncInitSpWaitKillerStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean = false

    override fun create(context: Context): Boolean {
        // The builder takes the context before the instance is built and started.
        SpWaitKiller.builder(context).build().work()
        return true
    }

    override fun waitOnMainThread(): Boolean = false
}
