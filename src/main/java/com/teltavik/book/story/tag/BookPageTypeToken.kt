package com.teltavik.book.story.tag

import app.book.api.BooksResult as BookPage
import com.google.gson.reflect.TypeToken as TypeHolder

// 携带BookPage的泛型类型，用于JSON解析
class BookPageTypeToken : TypeHolder<BookPage>()
