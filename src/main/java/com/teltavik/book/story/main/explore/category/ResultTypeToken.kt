/*
 * Carries the full BooksResult type so Gson can parse cached JSON into that class.
 */
package com.teltavik.book.story.main.explore.category

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

internal class ResultTypeToken : GsonTypeToken<BooksResult>()
