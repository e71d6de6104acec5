/*
 * Subclassing Gson's TypeToken captures HottestCategoryBookResult so Gson can parse into it.
 */
package com.teltavik.book.story.service

import app.book.api.HottestCategoryBookResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

internal class ReportStatusTypeReference : GsonTypeToken<HottestCategoryBookResult>()
