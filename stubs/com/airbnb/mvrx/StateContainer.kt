// Stand-in for Mavericks 2's StateContainerKt, the class of its top-level withState, which the
// app's Java callers name; Mavericks 3 keeps withState in ViewModelStateContainerKt. Kotlin
// callers keep using withState itself (this one has another Kotlin name, so no call is ambiguous).
@file:JvmName("StateContainerKt")

package com.airbnb.mvrx

/** Mavericks' withState: runs [block] with the view model's current state. */
@JvmName("withState")
fun <A : MavericksViewModel<B>, B : MavericksState, C> withStateFromJava(viewModel1: A, block: (B) -> C): C =
    withState(viewModel1, block)
