/*
 * Reports one comment through the book HTTP service and tells the user the outcome with a toast.
 */
package com.teltavik.book.story.detail

import app.book.api.CommentReportRequest
import result.ApiResult
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.ToastUtils

suspend fun BookDetailViewModel.reportComment(commentId: Long) {
    val params = CommentReportRequest(commentId)
    // Only ApiResult.Success shows the success toast; every other result shows the generic failure
    // toast.
    when (getBookHttpService4(this).reportComment(params)) {
        is ApiResult.Success -> ToastUtils.show(R.string.common_success)
        else -> ToastUtils.show(R.string.common_fail)
    }
}
