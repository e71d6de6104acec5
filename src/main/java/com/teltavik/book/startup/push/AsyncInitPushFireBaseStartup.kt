package com.teltavik.book.startup.push

import android.content.Context
import com.google.firebase.FirebaseApp
import com.knightboot.spwaitkiller.SpWaitKiller
import com.rousetime.android_startup.AndroidStartup

class AsyncInitPushFireBaseStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    /**
     * SpWaitKiller is given the context and run before Firebase starts. Keep this order.
     */
    override fun create(context: Context): Boolean {
        SpWaitKiller.builder(context).build().work()

        // The remote config and stat startups depend on this by class name.
        FirebaseApp.initializeApp(context)
        return true
    }
}
