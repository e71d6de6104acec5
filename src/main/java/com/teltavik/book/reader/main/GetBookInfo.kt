package com.teltavik.book.reader.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dratetix.AppStorageHolder

/**
 * Sets isCollected from whether storage holds a collect record for this book id, queried on the IO
 * dispatcher.
 */
suspend fun BookReaderModel.getBookInfo(bookId: String) {
    withContext(Dispatchers.IO) {
        val collect = AppStorageHolder.collectDao().getCollectByBookId(bookId)
        setState {
            copy(isCollected = collect != null)
        }
    }
}
