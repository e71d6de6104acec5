package com.teltavik.book.startup.push

import android.content.Context
import com.knightboot.spwaitkiller.b_2
import com.rousetime.android_startup.AndroidStartup
import firebase.FirebaseInitializer

class AsyncInitPushFireBaseStartup : AndroidStartup<Boolean>() {
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    /**
     * The b_2 setup is given the context and run before Firebase starts. Keep this order.
     */
    override fun create(context: Context): Boolean {
        b_2.b_3().let {
            it.b = context
            b_2(it).b()
        }

        // The remote config and stat startups depend on this by class name.
        FirebaseInitializer.init(context)
        return true
    }
}
