/*
 * Sets isCollected by whether the collect DAO returns a record for the book id, with the lookup
 * running synchronously in the caller.
 */
package com.teltavik.book.story.detail

import app.dratetix.AppStorageHolder

/**
 * 查询书籍是否已经被收藏
 *
 */
fun BookDetailViewModel.queryBookCollectedAsync(bookId: String) {
    val isCollected = AppStorageHolder.collectDao().getCollectByBookId(bookId) != null
    setState { copy(isCollected = isCollected) }
}
