/*
 * Resumes the waiting coroutine with the produced file; a second resume on the same continuation
 * throws.
 */
package com.teltavik.book.base.kts

import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FileResumer(private val continuation: CancellableContinuation<File>) : (File) -> Unit {
    override fun invoke(file: File) {
        continuation.resume(file)
    }
}
