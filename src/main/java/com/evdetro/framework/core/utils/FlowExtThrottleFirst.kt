/*
 * Emits the first value of each window and drops the rest until duration milliseconds have passed.
 */
package com.evdetro.framework.core.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<T>.throttleFirst(duration: Long): Flow<T> {
    return flow {
        var lastTime = System.currentTimeMillis()
        var ignore = false
        collect { value ->
            val currentTime = System.currentTimeMillis()
            // Example with duration 500: values at 100, 400 and 600 ms after collection starts
            // emit 100 and 600. The first window runs from collection start, and each later one
            // from the value that opened it.
            if (currentTime - lastTime >= duration) {
                lastTime = currentTime
                ignore = false
            }
            if (!ignore) {
                emit(value)
                ignore = true
            }
        }
    }
}
