/*
 * Wraps a related-books result as a state function that replaces only the recommended list and
 * copies every other reader-state field unchanged.
 */
package com.teltavik.book.reader.main

import app.book.api.BooksResult

class RelatedBooksStateUpdater(
    val booksResult: BooksResult?
) : (BookReaderState) -> BookReaderState {
    override fun invoke(preState: BookReaderState): BookReaderState {
        // A null result or book list yields an empty list; otherwise each book is copied with the
        // result's recId.
        return preState.copy(
            recommendBooks = booksResult?.books.orEmpty()
                .map { book -> book.copy(recId = booksResult!!.recId) },
        )
    }
}
