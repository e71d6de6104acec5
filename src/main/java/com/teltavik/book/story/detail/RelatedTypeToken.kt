package com.teltavik.book.story.detail

import app.book.api.BooksResult
import com.google.gson.reflect.TypeToken as GsonTypeToken

// ---- 相关书籍结果的 TypeToken ----
class RelatedTypeToken : GsonTypeToken<BooksResult>()
