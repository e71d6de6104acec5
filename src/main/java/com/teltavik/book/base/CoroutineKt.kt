/*
 * Wraps a suspend block between two state posts, LoadedState before and NoneState after, turning
 * cancellation into CancelException.
 */
package com.teltavik.book.base

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.launchCatchBody(
    state: MutableLiveData<*>?,
    block: suspend CoroutineScope.() -> Unit
) {
    state.sendSafely(StateMarker.LoadedState)
    try {
        block()
    } catch (e: CancellationException) {
        throw CancelException(e)
    }
    // Not reached if block throws.
    state.sendSafely(StateMarker.NoneState)
}
