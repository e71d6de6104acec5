/*
 * Subclassing Gson's TypeToken keeps CommonBookResult available as a runtime type.
 */
package com.teltavik.book.story.service

import app.book.api.CommonBookResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class TypeTokenHolder : GsonTypeToken<CommonBookResult>()
