/*
 * Subclassing Gson's TypeToken captures BooksResult so Gson can deserialize JSON into it.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class PreloadTypeTokenL1 : GsonTypeToken<BooksResult>()
