/*
 * Names the reader step that is loading or failed; a null error means no step.
 */
package com.teltavik.book.reader.main

/**
 * The step the reader model is busy with, kept in BookReaderState.error.
 */
enum class ReaderLoading {
    CHANGE_CHANNEL,
    LOAD_MORE,
    OPEN_CHAPTER,
    SHOW_PAY
}
