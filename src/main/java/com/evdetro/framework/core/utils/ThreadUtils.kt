/*
 * Runs work on the main thread, either at once or posted to a lazily created main-looper Handler,
 * and hands background work to a cached pool.
 */
package com.evdetro.framework.core.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object ThreadUtils {


    val mainHandler = lazy {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    fun runOnMainThread(r: Runnable) {
        // On the main thread the runnable runs before this call returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            r.run()
        } else {
            mainHandler.value.post(r)
        }
    }

    @JvmStatic
    fun runOnUiThread(r: Runnable) = runOnMainThread(r)

    /** Background work, on a shared pool whose threads end when idle. */
    private val executor by lazy { Executors.newCachedThreadPool() }

    @JvmStatic
    fun execute(r: Runnable) {
        executor.execute(r)
    }
}
