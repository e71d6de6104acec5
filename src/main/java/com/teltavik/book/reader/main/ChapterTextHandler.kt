/*
 * Receives a loaded chapter text and pushes it into the reader model as a new state, choosing the
 * state type by kind.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.ChapterText

class ChapterTextHandler(val model: BookReaderModel, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        p1 as ChapterText
        // Kind 0 posts ChapterTextLoaded with mode 1, and every other kind posts
        // ChapterTextLoadedWithMode with mode 2.
        when (kind) {
            0 -> {
                model.setState(
                    ChapterTextLoaded(
                        mode = 1,
                        chapterText = p1
                    )
                )
                return Unit
            }
            else -> {
                model.setState(
                    ChapterTextLoadedWithMode(
                        p1,
                        mode = 2
                    )
                )
                return Unit
            }
        }
    }
}
