/*
 * Runs one of five reader callbacks chosen by kind. Kind 0 passes the target list and state to
 * PayChapterTextFromServer.replaceChapters and returns its result. Kind 1 shows a
 * ReaderDialogAction dialog over the fragment's activity. Kinds 2 and 3 return copied states.
 * Other kinds send a ChapterTextLambda built from p1 to the model.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.base.dialog.DialogHelper
import com.teltavik.book.main.ChapterTextLambda
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText

class ReaderChapterLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                PayChapterTextFromServer.replaceChapters(
                    target as ArrayList<*>,
                    p1 as BookReaderState
                )
            }

            1 -> {
                val state = p1 as BookReaderState
                val activity = (target as BookReaderFragment).requireActivity()
                DialogHelper.show(activity, ReaderDialogAction(1, target, state), true)
                Unit
            }

            // isPayChapter is true only when a text is given and its chapterText is not null.
            2 -> {
                val state = p1 as BookReaderState
                val text = target as ChapterText?
                state.copy(
                    isPayChapter = text?.chapterText != null,
                )
            }

            3 -> {
                (p1 as BookReaderState).copy(
                    openChapter = target as Chapter?,
                )
            }

            else -> {
                (target as BookReaderModel).setState(
                    ChapterTextLambda(
                        p1 as ChapterText,
                        1
                    )
                )
                Unit
            }
        }
    }
}
