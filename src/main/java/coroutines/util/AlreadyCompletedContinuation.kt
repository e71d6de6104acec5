/*
 * Acts as a sentinel Continuation: reading its context or resuming it throws
 * IllegalStateException, while toString returns the same message without throwing.
 */
package coroutines.util

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Continuation that has already completed; any use of it throws.
 */
object AlreadyCompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = throw IllegalStateException("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        throw IllegalStateException("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
