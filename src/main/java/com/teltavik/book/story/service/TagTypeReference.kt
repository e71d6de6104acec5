package com.teltavik.book.story.service

import app.book.api.CommonBookResult
import json.GsonTypeToken

/**
 * The subclass keeps CommonBookResult as a runtime type argument for Gson parsing.
 */
internal class TagTypeReference : GsonTypeToken<CommonBookResult>()
