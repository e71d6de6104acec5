package com.teltavik.book.story.main.home.newtab

import app.book.api.BooksResult
import json.GsonTypeToken

/**
 * Type token so Gson can read the cached latest-update list as BooksResult.
 */
class LocalCacheBookListType : GsonTypeToken<BooksResult>()
