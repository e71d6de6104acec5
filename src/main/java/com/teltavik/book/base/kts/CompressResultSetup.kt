package com.teltavik.book.base.kts

import com.forjrking.lubankt.ext.CompressResult
import java.io.File
import kotlinx.coroutines.CancellableContinuation

/**
 * onStart and onCompletion do nothing; onSuccess resumes emit with the file, onError with the thrown error.
 */
class CompressResultSetup(private val emit: CancellableContinuation<File>) :
    (CompressResult<Any, File>) -> Unit {
    override fun invoke(result: CompressResult<Any, File>) {
        result.apply {
            onStart = NoOpAction
            onCompletion = NoOpCallback
            onSuccess = FileResumer(emit)
            onError = ExceptionResumer(emit)
        }
    }
}
