package com.teltavik.book.story.tag

import model.BookPage
import reflection.TypeHolder

// 携带BookPage的泛型类型，用于JSON解析
class BookPageTypeToken : TypeHolder<BookPage>()
