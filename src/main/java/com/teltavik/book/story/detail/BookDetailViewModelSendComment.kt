/*
 * Posts a comment through the book HTTP service and retries when it fails. A toast appears only if
 * every attempt fails, so a successful post shows nothing.
 */
package com.teltavik.book.story.detail

import app.book.api.SendCommentRequest
import result.ApiResult
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.ToastUtils
import kotlinx.coroutines.delay

suspend fun BookDetailViewModel.sendComment(
    replyCommentId: Long,
    content: String,
    bookId: String,
    recId: String,
) {
    var i = 0
    var successful = false
    // Up to three attempts, each failure waits a little longer than the one before.
    while (i < 3) {
        val request = if (replyCommentId > 0L) {
            SendCommentRequest(content, bookId, recId)
        } else {
            SendCommentRequest(content, bookId, recId)
        }
        val commentResult = getBookHttpService4(this)
            .sendComment(request)
        // A Success whose data is null counts as a failure and is retried.
        if (commentResult is ApiResult.Success && commentResult.value.data != null) {
            successful = true
            break
        }

        // Waits 0 ms after the first failure, 500 ms after the second and 1000 ms after the third,
        // before the loop ends.
        delay(i * 500L)
        i++
    }
    if (!successful) {
        ToastUtils.show(R.string.common_fail_comment)
    }
}
