/*
 * Wraps the comment id in a CommentReportRequest and returns the ApiResult from bookApi unchanged.
 */
package com.teltavik.book.story.service

import app.book.api.CommentReportRequest
import result.ApiResult
import response.ResponseWrapper

suspend fun BookServiceImpl.reportCommentResponse(commentId: Long): ApiResult<out ResponseWrapper<Any>> =
    bookApi.reportComment(CommentReportRequest(commentId))
