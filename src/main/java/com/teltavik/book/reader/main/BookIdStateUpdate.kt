/*
 * A state-reducing function object: called with the current state, case 0 returns a copy whose
 * openChapterText is the captured ChapterText, and any other caseId hands the state back
 * unchanged.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.ChapterText

/**
 * Reader state reducers; [caseId] selects which one runs with [capture]. Each returns a new
 * state copy; a caseId paired with the wrong capture or state type throws ClassCastException.
 */
class BookIdStateUpdate(@JvmField val capture: Any?, @JvmField val caseId: Int = 0) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // A paid chapter's text has arrived, so the reader opens it.
        0 -> (p1 as BookReaderState).copy(openChapterText = capture as ChapterText)
        else -> p1
    }
}
