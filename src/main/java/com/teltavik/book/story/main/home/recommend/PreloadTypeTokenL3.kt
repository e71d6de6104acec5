/*
 * Gson reads the BooksResult type argument from this subclass's generic superclass.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class PreloadTypeTokenL3 : GsonTypeToken<BooksResult>()
