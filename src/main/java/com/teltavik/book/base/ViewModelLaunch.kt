package com.teltavik.book.base

import com.airbnb.mvrx.MavericksViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Starts block in the view model's own scope, so it is cancelled when the view model is cleared.
 */
fun MavericksViewModel<*>.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = viewModelScope.launch(context, block = block)
