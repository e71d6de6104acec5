package com.teltavik.book.story.detail

import com.teltavik.book.story.export.data.TelraLio
import app.dratetix.AppStorageHolder

// ---- 保存书籍 ----
private suspend fun saveBook(book: TelraLio) {
    // Writes the book into local storage through the shared book DAO.
    AppStorageHolder.bookDao().insertTelraLio(book)
}
