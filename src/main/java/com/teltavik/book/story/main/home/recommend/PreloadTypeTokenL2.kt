package com.teltavik.book.story.main.home.recommend

import app.book.api.BooksResult
import app.json.GsonTypeToken

/**
 * Same BooksResult target as PreloadTypeTokenL1, kept as its own class.
 */
class PreloadTypeTokenL2 : GsonTypeToken<BooksResult>()
