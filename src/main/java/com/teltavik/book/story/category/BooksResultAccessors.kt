/*
 * Each extension returns one BooksResult property as it is, with no conversion and no default.
 */
package com.teltavik.book.story.category

import app.book.api.BooksResult

// The category loaders read a BooksResult through these getter-style calls.
internal fun BooksResult.getBooks() = books

internal fun BooksResult.getRecId() = recId

internal fun BooksResult.getNextId() = nextId

internal fun BooksResult.isHasMore() = hasMore
