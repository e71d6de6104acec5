/*
 * Fixed key preload_elapsed_time with default 3000; key4 repeats that key.
 */
package com.evdetro.remoteConfig

class LongConfig : ConfigDelegate<Long>(3000L, preloadElaspedTime) {
    val key4: String = preloadElaspedTime
}
private const val preloadElaspedTime = "preload_elapsed_time"
