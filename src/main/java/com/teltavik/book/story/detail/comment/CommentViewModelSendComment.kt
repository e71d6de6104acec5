/*
 * Posts a new comment with its rating and recId and hands the outcome to the caller's callback. No
 * view model state is changed here.
 */
package com.teltavik.book.story.detail.comment

import result.ApiResult
import app.book.api.SendCommentRequest
import com.evdetro.framework.core.utils.LogUtils

/**
 * Reports success as (true, 0) and failure as (false, server code). The result is logged only
 * after the callback has run.
 */
internal suspend fun CommentViewModel.sendComment(
    content: String, bookId: String, ratingScore: Int, recId: String, callback: (Boolean, Int) -> Unit
) {
    val sendCommentRequest = SendCommentRequest(content, bookId, ratingScore, recId)
    val result = bookHttpService.sendComment(sendCommentRequest)
    when (result) {
        is ApiResult.Success -> {
            // The callback runs on whatever thread this coroutine is on. CommentSubmitCallback
            // moves its own work to the main thread.
            callback(true, 0)
        }

        is ApiResult.Failure -> callback(false, result.error.serverCode)

    }
    LogUtils.logVerbose("CommentViewModel", result.toString())
}
