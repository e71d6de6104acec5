// Stand-in for android-startup's Startup interface (com.rousetime.android_startup; the registry
// serves no build of it): one component initializer run by StartupManager.
package com.rousetime.android_startup

import android.content.Context
import java.util.concurrent.Executor

interface Startup<T> {
    /** Does the initialization work and returns its result. */
    fun create(context: Context): T?

    /** True runs create on the thread that calls StartupManager.start. */
    fun callCreateOnMainThread(): Boolean

    /** True makes StartupManager.await block until this startup is done. */
    fun waitOnMainThread(): Boolean

    /** Fully qualified class names of the startups that must finish first. */
    fun dependenciesByName(): List<String>?

    /** Called once for each dependency as it completes, with that dependency's result. */
    fun onDependenciesCompleted(startup: Startup<*>, result: Any?)

    /** Where create runs when it is not called on the caller's thread. */
    fun createExecutor(): Executor
}
