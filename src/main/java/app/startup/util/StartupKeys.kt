/*
 * Builds a key by prefixing a fixed namespace to the Startup class's name.
 */
package app.startup.util

import com.rousetime.android_startup.Startup

fun Class<out Startup<*>>.getUniqueKey(): String = "com.rousetime.android_startup.defaultKey:" + this.name
