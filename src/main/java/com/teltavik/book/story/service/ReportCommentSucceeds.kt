/*
 * Runs the report on Dispatchers.IO and returns true only for ApiResult.Success, otherwise false.
 */
package com.teltavik.book.story.service

import result.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookServiceImpl.reportCommentSucceeds(commentId: Long): Boolean =
    withContext(Dispatchers.IO) { reportCommentResponse(commentId) } is ApiResult.Success
