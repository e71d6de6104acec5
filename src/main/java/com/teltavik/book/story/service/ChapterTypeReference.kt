package com.teltavik.book.story.service

import app.book.api.CategoryResult
import json.GsonTypeToken

/**
 * The subclass keeps CategoryResult as a runtime type argument for Gson parsing.
 */
internal class ChapterTypeReference : GsonTypeToken<CategoryResult>()
