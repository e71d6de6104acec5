/*
 * Builds a state transform whose behavior is fixed by which public constructor made it. With a
 * ChapterText it returns a copy of a BookReaderState carrying that text and needShowRenew set to
 * the flag. With a DownloadedView it sets every downloaded book's isSelect to the flag, pushes the
 * new list and flag to the view, and returns Unit. The argument must be the state type of that
 * mode, or the cast throws ClassCastException.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.download.fragment.downloaded.UpdateBooksState as DownloadedSnapshot
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import com.teltavik.book.story.download.fragment.downloaded.DownloadedView
import com.teltavik.book.story.export.data.ChapterText

class ReaderStateUpdater2 private constructor(
    val mode: Int,
    val payload: Any,
    val flag: Boolean
) : (Any) -> Any {

    constructor(chapterText: ChapterText, flag: Boolean) : this(0, chapterText, flag)

    constructor(flag: Boolean, view: DownloadedView) : this(1, view, flag)

    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> {
                val state = p1 as BookReaderState
                state.copy(
                    chapterText = payload as ChapterText,
                    needShowRenew = flag
                )
            }

            else -> {
                val state = p1 as DownloadedState
                // When edit mode already matches, nothing is pushed and Unit is returned.
                if (state.isEdit == flag) return Unit
                // A new list is built rather than the state's list being changed; for example,
                // isEdit false with flag true marks every book as selected.
                val updated = state.books.mapTo(ArrayList()) { story ->
                    story.copy(isSelect = flag)
                }
                val view = payload as DownloadedView
                view.setState(DownloadedSnapshot(updated, flag))
                Unit
            }
        }
    }
}
