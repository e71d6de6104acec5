package com.teltavik.book.story.detail.comment

import app.book.api.CommentListResponse
import typetoken.GsonTypeToken

/**
 * Supplies the `type` used to parse cached JSON into a CommentListResponse.
 */
class CommentPageTypeToken : GsonTypeToken<CommentListResponse>()
