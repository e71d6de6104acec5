/*
 * Private property reference to BookReaderState's bookCatalogChapters, whose getter signature
 * returns java.util.List; being private, only code in this file can reach it.
 */
package com.teltavik.book.reader.main

import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to bookCatalogChapters; same cast rule as the other state references.
 */
private object BookCatalogChaptersProperty :
    PropertyReference1Impl(BookReaderState::class.java, "bookCatalogChapters", "getBookCatalogChapters()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as BookReaderState).bookCatalogChapters
}
