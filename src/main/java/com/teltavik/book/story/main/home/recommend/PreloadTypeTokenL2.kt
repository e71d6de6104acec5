/*
 * Captures BooksResult as a runtime type that Gson can use for parsing.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class PreloadTypeTokenL2 : GsonTypeToken<BooksResult>()
