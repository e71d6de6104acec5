/*
 * Carries the generic type BooksResult so Gson can parse cached JSON into it.
 */
package com.teltavik.book.story.category

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class BooksResultTypeToken : GsonTypeToken<BooksResult>()
