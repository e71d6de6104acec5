// Stand-in for android-startup's StartupManager (com.rousetime.android_startup; the registry serves
// no build of it). Orders the added startups by dependenciesByName, runs the ones that ask for the
// caller's thread on it and the others on their executor, and lets await block until every startup
// whose waitOnMainThread is true has finished (at most the configured timeout). A startup that
// throws is logged as failed, and its exception goes on to its thread as in the library.
package com.rousetime.android_startup

import android.content.Context
import android.util.Log
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class StartupManager private constructor(
    private val context: Context,
    private val startupList: List<Startup<*>>,
    private val config: StartupConfig
) {
    private val startupMap = LinkedHashMap<String, Startup<*>>()
    private val childrenMap = HashMap<String, MutableList<String>>()
    private val dependencyLatches = HashMap<String, CountDownLatch>()
    private var awaitLatch = CountDownLatch(0)

    fun start(): StartupManager {
        val sorted = sort()
        awaitLatch = CountDownLatch(sorted.count { !it.callCreateOnMainThread() && it.waitOnMainThread() })
        // Startups for other threads go first, so they work while the caller runs its own.
        for (startup in sorted) {
            if (!startup.callCreateOnMainThread()) {
                startup.createExecutor().execute { execute(startup) }
            }
        }
        for (startup in sorted) {
            if (startup.callCreateOnMainThread()) {
                execute(startup)
            }
        }
        return this
    }

    fun await() {
        if (!awaitLatch.await(config.awaitTimeout, TimeUnit.MILLISECONDS)) {
            logError("await timed out after ${config.awaitTimeout} ms")
        }
    }

    private fun execute(startup: Startup<*>) {
        val name = startup.javaClass.name
        dependencyLatches.getValue(name).await()
        val begin = System.nanoTime()
        var result: Any? = null
        try {
            result = startup.create(context)
        } catch (t: Throwable) {
            Log.e(TAG, "$name failed", t)
            throw t
        } finally {
            if (config.openStatistics) {
                logDebug("$name cost ${(System.nanoTime() - begin) / 1_000_000} ms on ${Thread.currentThread().name}")
            }
            childrenMap[name]?.forEach { child ->
                startupMap.getValue(child).onDependenciesCompleted(startup, result)
                dependencyLatches.getValue(child).countDown()
            }
            if (!startup.callCreateOnMainThread() && startup.waitOnMainThread()) {
                awaitLatch.countDown()
            }
        }
    }

    /** Topological order; throws on a duplicate, a dependency that was not added, or a cycle. */
    private fun sort(): List<Startup<*>> {
        for (startup in startupList) {
            check(startupMap.put(startup.javaClass.name, startup) == null) {
                "${startup.javaClass.name} was added twice"
            }
        }
        val inDegree = HashMap<String, Int>()
        for ((name, startup) in startupMap) {
            val dependencies = startup.dependenciesByName().orEmpty()
            inDegree[name] = dependencies.size
            dependencyLatches[name] = CountDownLatch(dependencies.size)
            for (dependency in dependencies) {
                check(dependency in startupMap) { "$dependency, a dependency of $name, was not added" }
                childrenMap.getOrPut(dependency) { mutableListOf() }.add(name)
            }
        }
        val queue = ArrayDeque(inDegree.filterValues { it == 0 }.keys)
        val result = ArrayList<Startup<*>>()
        while (queue.isNotEmpty()) {
            val name = queue.poll()
            result.add(startupMap.getValue(name))
            childrenMap[name]?.forEach { child ->
                val left = inDegree.getValue(child) - 1
                inDegree[child] = left
                if (left == 0) {
                    queue.add(child)
                }
            }
        }
        check(result.size == startupMap.size) { "startup dependencies form a cycle" }
        logDebug("startup order: ${result.joinToString { it.javaClass.simpleName }}")
        return result
    }

    private fun logDebug(message: String) {
        if (config.loggerLevel == LoggerLevel.DEBUG) {
            Log.d(TAG, message)
        }
    }

    private fun logError(message: String) {
        if (config.loggerLevel != LoggerLevel.NONE) {
            Log.e(TAG, message)
        }
    }

    class Builder {
        private val startupList = ArrayList<Startup<*>>()
        private var config: StartupConfig? = null

        fun addStartup(startup: Startup<*>) = apply { startupList.add(startup) }

        fun setConfig(config: StartupConfig?) = apply { this.config = config }

        fun build(context: Context) =
            StartupManager(context, startupList.toList(), config ?: StartupConfig.Builder().build())
    }

    private companion object {
        const val TAG = "StartupTrack"
    }
}
