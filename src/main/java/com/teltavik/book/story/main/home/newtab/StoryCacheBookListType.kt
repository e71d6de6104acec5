/*
 * Gson type token for parsing the popular-books cache into BooksResult.
 */
package com.teltavik.book.story.main.home.newtab

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class StoryCacheBookListType : GsonTypeToken<BooksResult>()
