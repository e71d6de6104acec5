package app.startup.util

import com.rousetime.android_startup.a_2

/**
 * The key is a fixed prefix plus the class name, so one class always gives the same key.
 */
fun Class<out a_2<*>>.getUniqueKey(): String = "com.rousetime.android_startup.defaultKey:" + this.name
