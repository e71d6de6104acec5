package com.teltavik.book.reader.main

import app.book.api.BooksResult
import json.GsonTypeToken

/**
 * Keeps the BooksResult type for Gson parsing of the related books response.
 */
class RelatedBooksTypeToken : GsonTypeToken<BooksResult>()
