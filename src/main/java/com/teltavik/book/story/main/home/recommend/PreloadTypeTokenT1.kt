/*
 * Subclassing TypeToken records CommonBookResult so Gson can deserialize into it.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.CommonBookResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class PreloadTypeTokenT1 : GsonTypeToken<CommonBookResult>()
