/*
 * A coroutine exception handler that prints the stack trace of each uncaught exception.
 */
package com.evdetro.framework.core.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the key, and it must be CoroutineExceptionHandler.Key for coroutines to find
 * this handler in their context.
 */
class LoggingExceptionHandler(handler: CoroutineContext.Key<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(handler) {
    // Uncaught exceptions are logged
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
