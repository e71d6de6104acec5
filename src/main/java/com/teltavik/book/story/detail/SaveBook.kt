package com.teltavik.book.story.detail

import com.teltavik.book.story.export.data.TelraLio
import app.dratetix.AppStorageHolder
import kotlinx.coroutines.CoroutineScope

// ---- 保存书籍 ----
private suspend fun saveBook(book: TelraLio) {
    // Writes the book into local storage through the shared book DAO.
    AppStorageHolder.bookDao().insertTelraLio(book)
}

/** The bind request of a book handed to the detail screen: it is saved locally. */
internal fun bindBook(book: TelraLio): suspend CoroutineScope.() -> Unit = { saveBook(book) }
