/*
 * The call made is refreshBookShelfList, whose first argument is true.
 */
package com.teltavik.book.story.service

/**
 * Fetches the top books from the network with no callbacks and discards the result.
 */
suspend fun BookServiceImpl.loadGarnoTro() {
    refreshBookShelfList(true, null, null)
}
