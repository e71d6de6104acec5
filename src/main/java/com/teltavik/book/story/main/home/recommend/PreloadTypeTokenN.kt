/*
 * Gives Gson the ChoiceKeywordResult type, captured through TypeToken subclassing, for parsing.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.ChoiceKeywordResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class PreloadTypeTokenN : GsonTypeToken<ChoiceKeywordResult>()
