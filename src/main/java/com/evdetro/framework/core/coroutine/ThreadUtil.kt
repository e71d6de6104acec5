/*
 * Lazily creates two shared scopes, one on the IO dispatcher and one on the main dispatcher, and
 * runs blocks on the main thread, inline when the caller is already there.
 */
package com.evdetro.framework.core.coroutine

import android.os.Looper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ThreadUtil {
    private val mainScopeRef = AtomicReference<CoroutineScope>()
    private val globalScopeRef = AtomicReference<CoroutineScope>()

    /**
     * Threads that race may each build a scope, but compare-and-set keeps only the first one
     * stored. The others return that scope and their unused copies are dropped.
     */
    fun getGlobalScope(): CoroutineScope {
        while (true) {
            globalScopeRef.get()?.let { return it }
            val newScope = CloseableCoroutineScope(Dispatchers.IO)
            globalScopeRef.compareAndSet(null, newScope)
            globalScopeRef.get()?.let { return it }
        }
    }

    fun getMainScope(): CoroutineScope {
        while (true) {
            mainScopeRef.get()?.let { return it }
            val newScope = CloseableCoroutineScope(
                Dispatchers.Main.immediate
            )
            mainScopeRef.compareAndSet(null, newScope)
            mainScopeRef.get()?.let { return it }
        }
    }

    fun runOnMainThread(block: () -> Unit) {
        val looper = Looper.myLooper()
        // myLooper returns null on threads without a looper, which also takes the launch path. Off
        // the main thread the block runs later, not before this call returns.
        if (looper == Looper.getMainLooper()) {
            block()
        } else {
            getMainScope().launch(Dispatchers.Main) {
                block()
            }
        }
    }
}
