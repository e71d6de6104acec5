/*
 * Throttles view clicks in two ways. throttleClick turns a layout's clicks into a flow, collected
 * in the fragment's lifecycleScope, and runs onClick at most once per second.
 * setThrottleClickListener installs a FunctionClickListener with a 300 ms window.
 */
package com.evdetro.framework.core.utils

import android.os.SystemClock
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.teltavik.book.login.fragment.LoginMainFragment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

fun LinearLayoutCompat.throttleClick(owner: LoginMainFragment, onClick: () -> Unit) {
    owner.lifecycleScope.launch {
        // 点击事件转成流，1000 毫秒内的重复点击被忽略
        var lastClickTime = 0L
        callbackFlow {
            setOnClickListener { trySend(Unit) }
            // Clears the listener once the collecting coroutine is cancelled with the fragment's
            // scope.
            awaitClose { setOnClickListener(null) }
        }.collect {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime > 1000L) {
                lastClickTime = now
                onClick()
            }
        }
    }
}

fun View.setThrottleClickListener(action: (view: View) -> Unit) {
    setOnClickListener(FunctionClickListener(300L, action))
}
