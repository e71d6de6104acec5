package com.teltavik.book.story.search

import json.GsonTypeToken

/**
 * Subclass keeps the List<String> generic type for Gson at runtime.
 */
class SearchHistoryTypeToken : GsonTypeToken<List<String>>()
