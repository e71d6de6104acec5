/*
 * Supplies the Gson type used to parse a cached category result.
 */
package com.teltavik.book.story.main.explore

import app.book.api.CategoryResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

class CategoryListTypeToken : GsonTypeToken<CategoryResult>()
