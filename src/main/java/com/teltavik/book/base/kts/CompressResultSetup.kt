package com.teltavik.book.base.kts

import com.forjrking.lubankt.ext.CompressResult
import java.io.File
import kotlinx.coroutines.CancellableContinuation

/**
 * a and b do nothing; c resumes emit with the file, d with the thrown error.
 */
class CompressResultSetup(private val emit: CancellableContinuation<File>) :
    (CompressResult<Any, File>) -> Unit {
    override fun invoke(result: CompressResult<Any, File>) {
        result.apply {
            a = NoOpAction
            b = NoOpCallback
            c = FileResumer(emit)
            d = ExceptionResumer(emit)
        }
    }
}
