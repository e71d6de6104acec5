/*
 * Gson type token that carries the generic CommentListResponse type so cached JSON can be
 * deserialized.
 */
package com.teltavik.book.story.detail

import app.book.api.CommentListResponse
import com.google.gson.reflect.TypeToken as GsonTypeToken

class CommentListTypeToken : GsonTypeToken<CommentListResponse>() {}
