/*
 * Returns true while chapters are unloaded, for pages at or below zero, or when canReadChapter
 * accepts the page.
 */
package com.teltavik.book.reader.main

class ChapterAvailabilityFilter(
    val page: Int,
    val fragment: BookReaderFragment,
) : (Any?) -> Any {
    override fun invoke(state: Any?): Boolean {
        state as BookReaderState
        return state.bookReaderChapters == null || page <= 0 || BookReaderFragment.canReadChapter(
            page,
            fragment
        )
    }
}
