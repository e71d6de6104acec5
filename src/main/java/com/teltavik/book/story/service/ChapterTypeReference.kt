/*
 * Subclassing Gson's TypeToken captures CategoryResult so Gson can parse into it.
 */
package com.teltavik.book.story.service

import app.book.api.CategoryResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

internal class ChapterTypeReference : GsonTypeToken<CategoryResult>()
