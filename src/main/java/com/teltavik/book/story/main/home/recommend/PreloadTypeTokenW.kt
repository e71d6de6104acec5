/*
 * Gives Gson the HottestCategoryBookResult type, captured through TypeToken subclassing, for
 * parsing.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.HottestCategoryBookResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class PreloadTypeTokenW : GsonTypeToken<HottestCategoryBookResult>()
