package com.teltavik.book

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric's runner, starting the app as Android does: the manifest's content providers
 * (androidx.startup's WorkManager and process lifecycle, Facebook's, Firebase's, the FileProvider)
 * are created before App.onCreate. Robolectric 4.18 has the switch but leaves it off.
 * Each test is a new process start: the router, which the app sets up once per process
 * (DeeplinkRouter.initialized; the sandbox keeps the classes, and their statics, between tests),
 * is set up again by this test's App, when it starts (tests may start it late: @LazyApplication).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("com.teltavik.book.base.DeeplinkRouter").getField("initialized").setBoolean(null, false)
        // Nor has it WorkManager yet: androidx.startup (made again for this App) initialises it in App's start.
        for ((type, field) in listOf("androidx.startup.AppInitializer" to "sInstance", "androidx.work.impl.WorkManagerImpl" to "sDefaultInstance", "androidx.work.impl.WorkManagerImpl" to "sDelegatedInstance")) {
            loader.loadClass(type).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // A device's package manager names the app's process after its package (no android:process in the
        // manifest); Robolectric does below API 28 only. WorkManager runs work only in that process.
        loader.loadClass("org.robolectric.RuntimeEnvironment").getField("application").get(null)?.let { app ->
            val info = app.javaClass.getMethod("getApplicationInfo").invoke(app)
            info.javaClass.getField("processName").set(info, info.javaClass.getField("packageName").get(info))
        }
    }
}
