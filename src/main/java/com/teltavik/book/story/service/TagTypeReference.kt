/*
 * Subclassing Gson's TypeToken captures CommonBookResult so Gson can parse into it.
 */
package com.teltavik.book.story.service

import app.book.api.CommonBookResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

internal class TagTypeReference : GsonTypeToken<CommonBookResult>()
