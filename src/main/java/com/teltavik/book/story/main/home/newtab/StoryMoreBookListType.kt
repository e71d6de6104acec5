/*
 * Gson type token for parsing the tag-list cache into BooksResult.
 */
package com.teltavik.book.story.main.home.newtab

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class StoryMoreBookListType : GsonTypeToken<BooksResult>()
