package com.teltavik.book.story.service

import app.book.api.HottestCategoryBookResult
import json.GsonTypeToken

/**
 * The subclass keeps HottestCategoryBookResult as a runtime type argument for Gson parsing.
 */
internal class ReportStatusTypeReference : GsonTypeToken<HottestCategoryBookResult>()
