/*
 * Subclassing Gson's TypeToken captures ChoiceKeywordResult so Gson can parse into it.
 */
package com.teltavik.book.story.service

import app.book.api.ChoiceKeywordResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

internal class UserProfileTypeReference : GsonTypeToken<ChoiceKeywordResult>()
