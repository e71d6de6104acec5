/*
 * A scope that can be closed, built from a supervisor job, the given dispatcher and a handler that
 * logs uncaught failures.
 */
package com.evdetro.framework.core.coroutine

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class CloseableCoroutineScope(context: CoroutineDispatcher) : Closeable, CoroutineScope {
    /**
     * Because of the supervisor job, one failing child does not cancel its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = (SupervisorJob() + context) +
            LoggingExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * Only the children are cancelled and the root job stays active, so later launches on this
     * scope still run.
     */
    override fun close() {
        coroutineContext[Job].let { rootJob ->
            if (rootJob != null) {
                rootJob.children.forEach { childJob ->
                    childJob.cancel()
                }
            }
        }
    }
}
