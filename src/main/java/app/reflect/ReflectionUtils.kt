/*
 * Wraps reflection lookups and calls so that failures return null instead of throwing. Each method
 * first returns null while CrashShield reports this object as shielded. A missing class or method
 * returns null without being recorded, and any other throwable is recorded with CrashShield before
 * null is returned.
 */
package app.reflect

import app.crash.CrashShield
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionUtils {
    const val NONE = 0

    @JvmStatic
    fun loadClass(className: String): Class<*>? {
        if (CrashShield.isShielded(ReflectionUtils::class.java)) return null
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: Throwable) {
            CrashShield.recordCrash(ReflectionUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg args: Class<*>): Method? {
        if (CrashShield.isShielded(ReflectionUtils::class.java)) return null
        return try {
            val method = clazz.getDeclaredMethod(methodName, *args)
            method
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            CrashShield.recordCrash(ReflectionUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun findMethod(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        if (CrashShield.isShielded(ReflectionUtils::class.java)) return null
        return try {
            val method = clazz.getMethod(methodName, *args)
            method
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: Throwable) {
            CrashShield.recordCrash(ReflectionUtils::class.java, e)
            null
        }
    }

    @JvmStatic
    fun invokeMethod(clazz: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? {
        if (CrashShield.isShielded(ReflectionUtils::class.java)) return null
        return try {
            // If target is not a clazz instance, the cast throws and the error is recorded.
            // Exceptions thrown by the invoked method return null unrecorded, as does a void or
            // null result.
            method.invoke(clazz.cast(target), *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        } catch (e: Throwable) {
            CrashShield.recordCrash(ReflectionUtils::class.java, e)
            null
        }
    }
}
