/*
 * Turns a view's clicks into a cold Flow of Unit values.
 */
package com.evdetro.framework.core.utils

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.clicks(): Flow<Unit> {
    // Flow<T>  Flow<Int> e.g
    // channel.send(int) -> Flow<Int>.emit
    return callbackFlow {
        setOnClickListener { trySend(Unit) }
        // When collection ends, the listener is cleared so the view no longer sends into the
        // closed channel.
        awaitClose {
            setOnClickListener(null)
        }
    }
}
