/*
 * Reacts to reader events by kind. A download event for this book triggers a download re-check, a
 * state update loads more of the book in append mode, and otherwise a report dialog opens for the
 * current chapter.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.reader.dialog.ReportBookChapterDialog
import com.teltavik.book.story.export.data.DownloadBook
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.ToastUtils

class ReportChapterHandler(val kind: Int, val fragment: BookReaderFragment) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as Pair<*, *>
                // Download events for other books are ignored, and only a matching bookId
                // refreshes this reader.
                if ((p1.first as DownloadBook).bookId == fragment.bookId) {
                    fragment.viewModel.handleAction(ReaderAction.CheckDownloaded(fragment.bookId))
                }
                return Unit
            }
            1 -> {
                p1 as BookReaderState
                fragment.loadBook(append = true)
                return Unit
            }
            else -> {
                p1 as BookReaderState
                // Without a current chapter there is nothing to report, so a toast is shown
                // instead.
                if (p1.currentReadChapter == null) {
                    ToastUtils.show(
                        fragment.getString(R.string.error_chapter_no_exists)
                    )
                } else {
                    ReportBookChapterDialog.showDialog(
                        fragment.requireActivity(),
                        fragment.bookId,
                        p1.currentReadChapter!!.chapterId
                    )
                }
                return Unit
            }
        }
    }
}
