/*
 * Prepares each Robolectric test so the app starts as a new process would. beforeTest first turns
 * on content-provider installation and clears the statics that an earlier test left in the
 * sandbox. It then lets the base runner set up the environment, and afterwards makes the
 * application's processName equal its packageName. Every class is reached through the sandbox's
 * class loader, whose copies hold the statics the app will read. The resets must come before
 * super.beforeTest, which prepares the application or its lazy supplier. The naming must come
 * after it, once one of those exists.
 */
package com.teltavik.book

import java.lang.reflect.Method
import java.lang.reflect.Proxy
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
 * is set up again by this test's App, when it starts (tests may start it late: @LazyApplication);
 * so are androidx.startup and WorkManager, which runs work as on a device (in the app's named process).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        // The cast holds only for Android sandboxes. The setter is found by name on the
        // environment's runtime class, so its parameter must be given as the primitive boolean
        // type.
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        val loader = sandbox.robolectricClassLoader
        // getField sees only public fields, and the null receiver marks a static.
        loader.loadClass("com.teltavik.book.base.DeeplinkRouter").getField("initialized").setBoolean(null, false)
        // A new process has neither androidx.startup's initializer nor WorkManager: its provider makes both for this App.
        for ((type, field) in listOf("androidx.startup.AppInitializer" to "sInstance", "androidx.work.impl.WorkManagerImpl" to "sDefaultInstance", "androidx.work.impl.WorkManagerImpl" to "sDelegatedInstance")) {
            // getDeclaredField sees only fields declared on that exact class, and isAccessible
            // lets the private statics be written. WorkManagerImpl appears twice because both of
            // its fields are cleared.
            loader.loadClass(type).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // Runs after the resets, so the application it prepares, now or lazily, meets empty
        // statics.
        super.beforeTest(sandbox, method, bootstrappedMethod)
        // A device's package manager names the app's process after its package (no android:process in the
        // manifest); Robolectric does below API 28 only. WorkManager runs work only in that process.
        val named = { app: Any ->
            val info = app.javaClass.getMethod("getApplicationInfo").invoke(app)
            info.javaClass.getField("processName").set(info, info.javaClass.getField("packageName").get(info))
        }
        // Loaded through the sandbox loader: the runner's own copy of RuntimeEnvironment has
        // separate statics.
        val runtime = loader.loadClass("org.robolectric.RuntimeEnvironment")
        val app = runtime.getField("application").get(null)
        // An application that already exists is named at once; otherwise the private supplier
        // field is swapped for a forwarding proxy.
        if (app != null) named(app) else runtime.getDeclaredField("applicationSupplier").apply { isAccessible = true }.let { field ->
            // A lazy application is named once it is made.
            val made = field.get(null)
            // The proxy implements the sandbox's Supplier interface and forwards every call to the
            // saved supplier. args is null for no-argument calls such as get, hence orEmpty. Only
            // get's result is named, and this happens before the caller receives it.
            field.set(null, Proxy.newProxyInstance(loader, arrayOf(loader.loadClass("com.google.common.base.Supplier"))) { _, call, args ->
                call.invoke(made, *args.orEmpty()).also { if (call.name == "get") named(it) }
            })
        }
    }
}
