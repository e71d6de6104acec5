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
 * Each test is a new process start: the router, which the app sets up once per process, is
 * handed this test's application (the sandbox keeps the classes, and their statics, between tests).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        val loader = sandbox.robolectricClassLoader
        val application = loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null)
        loader.loadClass("com.alibaba.android.arouter.launcher.ARouter")
            .getMethod("init", loader.loadClass("android.app.Application")).invoke(null, application)
    }
}
