/*
 * Gson type token that lets CheckPreloadBlock parse the latest-update cache into BooksResult.
 */
package com.teltavik.book.story.main.home.newtab

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class LocalCacheBookListType : GsonTypeToken<BooksResult>()
