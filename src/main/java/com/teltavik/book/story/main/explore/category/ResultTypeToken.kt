package com.teltavik.book.story.main.explore.category

import app.book.api.BooksResult
import typetoken.GsonTypeToken

/**
 * Gives Gson the generic type so cached JSON parses back into a BooksResult.
 */
internal class ResultTypeToken : GsonTypeToken<BooksResult>()
