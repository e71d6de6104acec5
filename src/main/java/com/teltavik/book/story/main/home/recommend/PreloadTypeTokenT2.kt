/*
 * Captures CommonBookResult as a runtime type that Gson can use for parsing.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.CommonBookResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class PreloadTypeTokenT2 : GsonTypeToken<CommonBookResult>()
