/*
 * Calls a public method found by name and parameter types, returning null if lookup or invocation
 * throws anything.
 */
package com.evdetro.framework.core.utils

object ReflectUtils {

fun invokeMethod(
    clazz: Class<*>,
    methodName: String,
    target: Any?,
    cArgs: Array<Class<*>>,
    vararg args: Any?
): Any? {
    return try {
        val methodImpl = clazz.getMethod(methodName, *cArgs)
        methodImpl.invoke(target, *args)
    } catch (t: Throwable) {
        null
    }
}
}
