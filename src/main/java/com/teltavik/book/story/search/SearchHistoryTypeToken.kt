/*
 * Gson token capturing List<String>, whose element type erasure would otherwise lose.
 */
package com.teltavik.book.story.search

import com.google.gson.reflect.TypeToken as GsonTypeToken

class SearchHistoryTypeToken : GsonTypeToken<List<String>>()
