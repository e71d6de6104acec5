package com.evdetro.framework.core.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {


    val mainHandler = lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun runOnMainThread(r: Runnable) {
        // On the main thread r runs at once; otherwise it is queued and runs later.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run()
        } else {
            mainHandler.value.post(r)
        }
    }
}
