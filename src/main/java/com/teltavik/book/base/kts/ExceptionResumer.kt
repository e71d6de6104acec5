/*
 * Fails the waiting coroutine with the given error and ignores the second argument; a continuation
 * may be resumed only once.
 */
package com.teltavik.book.base.kts

import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ExceptionResumer(private val continuation: CancellableContinuation<File>) :
    (Throwable, Any?) -> Unit {
    override fun invoke(error: Throwable, ignored: Any?) {
        continuation.resumeWithException(error)
    }
}
