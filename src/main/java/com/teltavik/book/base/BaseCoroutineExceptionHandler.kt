/*
 * Coroutine exception handler that prints the stack trace, passes the error to handler, resets the
 * given LiveData to StateMarker.NoneState through sendSafely, and can show the message as a toast.
 */
package com.teltavik.book.base

import androidx.lifecycle.MutableLiveData
import com.evdetro.framework.core.utils.ToastUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * CoroutineExceptionHandler that forwards errors to [handler] and optionally shows them as a toast
 */
class BaseCoroutineExceptionHandler(
    val handler: (Throwable) -> Unit,
    val lifecycleOwner: MutableLiveData<*>?,
    val showToast: Boolean
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler
) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        handler.invoke(exception)
        lifecycleOwner.sendSafely(StateMarker.NoneState)
        // CancelException is never shown as a toast. A null message is shown as an empty toast
        // text.
        if (showToast && exception !is CancelException) {
            ToastUtils.showToastText(exception.message ?: "")
        }
    }
}
