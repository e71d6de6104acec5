package com.teltavik.book.story.main.home.newtab

import app.book.api.BooksResult
import json.GsonTypeToken

/**
 * Type token so Gson can read the cached for-you list as BooksResult.
 */
class StoryCacheBookListType : GsonTypeToken<BooksResult>()
