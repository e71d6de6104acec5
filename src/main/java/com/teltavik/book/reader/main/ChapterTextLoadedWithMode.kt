/*
 * Puts three unrelated callbacks behind one Function1, chosen by mode, and casts owner to a
 * different type in each branch. Mode 0 copies the owner state's bookInfo into the incoming state,
 * and mode 1 flags an open-chapter error on the owner model. Any other mode stores owner as the
 * text of the chapter after next.
 */
package com.teltavik.book.reader.main

import result.ApiResult
import com.teltavik.book.story.export.data.ChapterText
import kotlin.Unit

class ChapterTextLoadedWithMode(private val owner: Any, private val mode: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val newState = (p1 as BookReaderState)
                (owner as BookReaderState).run {
                    newState.copy(
                        bookInfo = bookInfo
                    )
                }
            }
            1 -> {
                (p1 as ApiResult<*>)
                @Suppress("UNCHECKED_CAST")
                (owner as BookReaderModel).setState(StateReducer(2) as BookReaderState.() -> BookReaderState)
                Unit
            }
            else -> {
                (p1 as BookReaderState).copy(addNextNextChapterText = owner as ChapterText)
            }
        }
    }
}
