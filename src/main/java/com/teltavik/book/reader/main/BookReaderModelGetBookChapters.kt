/*
 * Two state steps for the chapter list: a failure only raises bookError and leaves any earlier
 * list in place, while a success puts one list object into both the reading and catalogue fields
 * and marks the chapters as initialised.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.Chapter

/**
 * State steps of loading the chapter list (see getBookChapters), as the reader's hubs call them.
 */
object BookReaderModelGetBookChapters {

    /** A failed chapter request only sets the book error flag. */
    fun showChapterError(model: BookReaderModel, state: BookReaderState) {
        model.setState { copy(bookError = true) }
    }

    /** The loaded list becomes both the reading and the catalogue list. */
    fun withChapterListLoading(chapters: ArrayList<Chapter>, state: BookReaderState): BookReaderState =
        state.copy(bookReaderChapters = chapters, bookCatalogChapters = chapters, isInitChapters = true)
}
