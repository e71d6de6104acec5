/*
 * Coroutine launch helpers that add an exception handler to every launch they make, plus a helper
 * for pushing state into LiveData. launchCatch is the core. The others choose a scope and
 * dispatcher: a view model or activity on IO, the whole process, or a lifecycle on the main
 * thread. Each also passes a default error callback.
 */
package com.teltavik.book.base

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData as CacheKey
import com.airbnb.mvrx.MavericksViewModel
import com.teltavik.book.main.MainActivity
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.launchCatch(
    context: CoroutineContext,
    start: CoroutineStart,
    liveData: MutableLiveData<*>? = null,
    showToast: Boolean = false,
    error: (Throwable) -> Unit,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The added context element receives any uncaught throwable together with error, liveData and
    // showToast. Because it is added last, it takes the place of any handler already in context.
    return launch(
        context + BaseCoroutineExceptionHandler(error, liveData, showToast), start
    ) {
        launchCatchBody(liveData, block)
    }
}

// ViewModel + Coroutine
fun MavericksViewModel<*>.launchInViewModel(
    liveData: MutableLiveData<*>? = null,
    onError: (Throwable) -> Unit = { StateReducerFunction(0)(it) },
    block: suspend CoroutineScope.() -> Unit
) {
    // Runs on Dispatchers.IO in viewModelScope, so the block is cancelled when the view model is
    // cleared; no toast is shown.
    viewModelScope.launchCatch(context= Dispatchers.IO, CoroutineStart.DEFAULT, liveData, false, onError, block)
}

// Coroutine
fun MainActivity.launchInActivity(block: suspend CoroutineScope.() -> Unit) {
    // Runs on Dispatchers.IO in the activity's lifecycleScope, without LiveData or toast.
    lifecycleScope.launchCatch(context = Dispatchers.IO, CoroutineStart.DEFAULT, null, false, { ActionCallback(0)(it) }, block)
}

fun launchInProcess(
    context: CoroutineContext = EmptyCoroutineContext,
    showToast: Boolean = false,
    error: (Throwable) -> Unit = { OnClickAction(0)(it) },
    block: suspend CoroutineScope.() -> Unit
) {
    // ProcessLifecycleOwner's scope lasts for the whole app process, so work launched here
    // outlives any single screen.
    val owner = ProcessLifecycleOwner.get()
    owner.lifecycleScope.launchCatch(context = context, CoroutineStart.DEFAULT, null, showToast, error, block)
}

fun LifecycleOwner.launchInLifecycle(
    liveData: MutableLiveData<*>? = null,
    showToast: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
) {
    // Runs on Dispatchers.Main.immediate, starting without a dispatch when already on the main
    // thread.
    lifecycleScope.launchCatch(Dispatchers.Main.immediate, CoroutineStart.DEFAULT, liveData, showToast, error = { NavigationClickHandler(0)(it) }, block)
}

//输出state状态
fun LiveData<*>?.sendSafely(state: StateMarker?) {
    // A null receiver does nothing; a non-mutable LiveData makes sendOnMainThread throw, and that
    // throw is only printed here.
    try {
        this?.sendOnMainThread(state)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun LiveData<*>.sendOnMainThread(state: StateMarker?) {
    if (this is MediatorLiveData<*>) {
        // On the main looper the value is set at once; from any other thread postValue hands it to
        // the main thread later, and rapid posts may collapse into the last one.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            (this as MediatorLiveData<StateMarker?>).value = state
        } else {
            (this as MediatorLiveData<StateMarker?>).postValue(state)
        }
    } else if (this is MutableLiveData<*>) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            (this as MutableLiveData<StateMarker?>).value = state
        } else {
            (this as MutableLiveData<StateMarker?>).postValue(state)
        }
    } else if (this is CacheKey<*>) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            (this as CacheKey<StateMarker?>).value = state
        } else {
            (this as CacheKey<StateMarker?>).postValue(state)
        }
    } else {
        // Plain LiveData has no public setter, so it cannot receive a state.
        throw IllegalStateException("$javaClass not support 'send' method!")
    }
}
