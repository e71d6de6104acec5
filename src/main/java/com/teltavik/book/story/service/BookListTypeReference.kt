/*
 * Subclassing Gson's TypeToken records BooksResult as a runtime type for deserializing JSON.
 */
package com.teltavik.book.story.service

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

internal class BookListTypeReference : GsonTypeToken<BooksResult>()
