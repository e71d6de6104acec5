package com.teltavik.book.story.main.home.recommend

import app.book.api.BooksResult
import app.json.GsonTypeToken

/**
 * Third BooksResult token, kept separate from PreloadTypeTokenL1 and PreloadTypeTokenL2.
 */
class PreloadTypeTokenL3 : GsonTypeToken<BooksResult>()
