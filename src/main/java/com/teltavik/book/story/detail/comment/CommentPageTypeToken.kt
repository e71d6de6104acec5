/*
 * Gson type token that keeps the full CommentListResponse type for deserialization.
 */
package com.teltavik.book.story.detail.comment

import app.book.api.CommentListResponse
import com.google.gson.reflect.TypeToken as GsonTypeToken

class CommentPageTypeToken : GsonTypeToken<CommentListResponse>()
