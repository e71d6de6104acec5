package com.teltavik.book.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Starts block on the main thread for the whole process; eventLiveData gets LoadedState before it
 * and NoneState after it, and a throw goes to onError.
 */
fun launch(
    eventLiveData: MutableLiveData<*>?,
    showToast: Boolean,
    onError: (Throwable) -> Any?,
    block: suspend CoroutineScope.() -> Unit
): Job = ProcessLifecycleOwner.get().lifecycleScope.launchCatch(
    Dispatchers.Main.immediate, CoroutineStart.DEFAULT, eventLiveData, showToast, { onError(it) }, block
)

/**
 * The same in the view model's scope, so block is cancelled when the view model is cleared.
 */
fun MavericksViewModel<*>.launch(
    eventLiveData: MutableLiveData<*>?,
    showToast: Boolean = false,
    onError: (Throwable) -> Any? = { StateReducerFunction(0)(it) },
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launchCatch(
    Dispatchers.Main.immediate, CoroutineStart.DEFAULT, eventLiveData, showToast, { onError(it) }, block
)
