/*
 * Wraps the default thread factory, naming each new thread "baseName-N" with N counting up from 0
 * across calls, and setting priority 3, below the JVM normal of 5.
 */
package app.concurrent

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val baseName: String) : ThreadFactory {
    private val delegate: ThreadFactory = Executors.defaultThreadFactory()
    private val threadNumber = AtomicInteger(0)

    override fun newThread(runnable: Runnable?): Thread = delegate.newThread(runnable).apply {
        name = "${baseName}-${threadNumber.getAndIncrement()}"
        priority = 3
    }
}
