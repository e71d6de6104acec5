// Stand-in for android-startup's AndroidStartup (com.rousetime.android_startup; the registry
// serves no build of it): the base class with the defaults that startups may leave out.
package com.rousetime.android_startup

import java.util.concurrent.Executor
import java.util.concurrent.Executors

abstract class AndroidStartup<T> : Startup<T> {

    override fun dependenciesByName(): List<String>? = null

    override fun onDependenciesCompleted(startup: Startup<*>, result: Any?) {
    }

    override fun createExecutor(): Executor = POOL

    private companion object {
        // Unbounded, so startups blocked on their dependencies never starve the ones they wait for.
        val POOL: Executor = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "android-startup").apply { isDaemon = true }
        }
    }
}
