/*
 * Resumes a suspended short-link request with the created short link, as a string, in
 * ApiResult.Success; it pairs with the failure handler on the same continuation.
 */
package com.teltavik.book.base.share.manager

import result.ApiResult
import com.google.firebase.dynamiclinks.ShortDynamicLink
import kotlinx.coroutines.CancellableContinuation

class ShortLinkSuccessHandler(
    private val continuation: CancellableContinuation<ApiResult<String>>
) : Function1<ShortDynamicLink, Unit> {
    override fun invoke(shortLinkResult: ShortDynamicLink) {
        // Only a handler that fires while the coroutine still waits resumes it; a second resume
        // would throw, and a cancelled request is left alone.
        if (continuation.isActive) {
            continuation.resumeWith(
                Result.success(
                    ApiResult.Success(
                        shortLinkResult.shortLink.toString()
                    )
                )
            )
        }
    }
}
