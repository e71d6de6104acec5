/*
 * Resumes a suspended short-link request with ApiResult.Failure when link creation fails. The
 * failure is wrapped in a successful Result, so the caller gets a value rather than a thrown
 * exception.
 */
package com.teltavik.book.base.share.manager

import errors.ApiError
import result.ApiResult
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnFailureListener

class ShortLinkFailureHandler(
    private val continuation: CancellableContinuation<ApiResult<String>>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        if (continuation.isActive) {
            // The exception itself is dropped; the failure carries a default ApiError.
            continuation.resumeWith(Result.success(ApiResult.Failure(ApiError())))
        }
    }
}
