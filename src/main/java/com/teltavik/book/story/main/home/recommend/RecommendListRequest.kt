/*
 * Gson type token that captures BooksResult's full type for deserializing recommend-list
 * responses.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class RecommendListRequest : GsonTypeToken<BooksResult>()
