/*
 * Provides a Gson type token that carries BooksResult as its type argument.
 */
package com.teltavik.book.reader.main

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class RelatedBooksTypeToken : GsonTypeToken<BooksResult>()
