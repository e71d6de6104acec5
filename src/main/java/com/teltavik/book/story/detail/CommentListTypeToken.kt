package com.teltavik.book.story.detail

import app.book.api.CommentListResponse
import typetoken.GsonTypeToken

/**
 * Subclass captures the generic type so Gson can parse CommentListResponse.
 */
class CommentListTypeToken : GsonTypeToken<CommentListResponse>() {}
