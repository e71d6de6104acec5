package com.teltavik.book.reader.main

import com.teltavik.book.reader.dialog.DialogStateUpdate
import com.teltavik.book.story.export.data.ChapterText
import result.ApiResult

/**
 * caseIndex selects how the argument is applied. 0 expects an ApiResult; 1 and any other value
 * expect chapter text, each applied through a different state update.
 */
class ReaderResultHandler(val model: BookReaderModel, val caseIndex: Int) :
    (Any?) -> Unit {
    override fun invoke(remoteChapterText: Any?) {
        when (caseIndex) {
            0 -> {
                val result = remoteChapterText as ApiResult<*>
                if (result is ApiResult.Failure) {
                    model.setState(ServerCodeUpdater(result, 0))
                } else {
                    // Any other result (no text in it) marks the open chapter as failed.
                    model.setState(StateReducer(2))
                }
            }
            1 -> {
                val it = remoteChapterText as ChapterText
                model.setState(ChapterTextUpdater(0, it))
            }
            else -> {
                val it = remoteChapterText as ChapterText
                model.setState(DialogStateUpdate(it, 2))
            }
        }
    }
}
