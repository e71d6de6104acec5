// Stand-in for Luban-kt's CompressResult (com.forjrking.lubankt is not served by Maven Central):
// the callbacks of one compression, set in Luban's compressObserver block.
package com.forjrking.lubankt.ext

class CompressResult<T, R> {
    var onStart: () -> Unit = {}
    var onCompletion: () -> Unit = {}
    var onSuccess: (R) -> Unit = {}
    /** The error and the source that failed. */
    var onError: (Throwable, T?) -> Unit = { _, _ -> }
}
