// Replaces Mavericks 2.7.0's own MavericksLifecycleAwareFlowKt (its compiled class overwrites the
// unpacked library's in target/classes). That version emits from a coroutine other than the
// collector's, which kotlinx.coroutines 1.7 and later refuse ("Flow invariant is violated", Mavericks
// issue 677, mended in Mavericks 3). Same contract: values pass while the owner is at least STARTED,
// the latest value held back while it is stopped comes once it starts again, and the flow ends
// when the owner is destroyed.
@file:JvmName("MavericksLifecycleAwareFlowKt")

package com.airbnb.mvrx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.takeWhile

private class Emission<T>(val value: T)

fun <T : Any?> Flow<T>.flowWhenStarted(owner: LifecycleOwner): Flow<T> = flow {
    val lifecycle = owner.lifecycle
    val state = MutableStateFlow(lifecycle.currentState)
    val observer = LifecycleEventObserver { _, _ -> state.value = lifecycle.currentState }
    lifecycle.addObserver(observer)
    try {
        combine(map { Emission(it) }, state) { emission, current -> emission to current }
            .takeWhile { it.second != Lifecycle.State.DESTROYED }
            .filter { it.second.isAtLeast(Lifecycle.State.STARTED) }
            .map { it.first }
            .distinctUntilChanged { old, new -> old === new }
            .collect { emit(it.value) }
    } finally {
        lifecycle.removeObserver(observer)
    }
}
