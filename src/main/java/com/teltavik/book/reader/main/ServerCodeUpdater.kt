/*
 * Marks reader state as failed and copies the server code from the Failure held in event; both
 * kinds produce the same copy.
 */
package com.teltavik.book.reader.main

import result.ApiResult

class ServerCodeUpdater(val event: ApiResult<*>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val state = p1 as BookReaderState
                // The cast throws ClassCastException if event is not ApiResult.Failure, so only
                // failures may be passed in.
                return state.copy(
                    isError = true,
                    serverError = (event as ApiResult.Failure).error.serverCode
                )
            }
            else -> {
                val state = p1 as BookReaderState
                return state.copy(
                    isError = true,
                    serverError = (event as ApiResult.Failure).error.serverCode
                )
            }
        }
    }
}
