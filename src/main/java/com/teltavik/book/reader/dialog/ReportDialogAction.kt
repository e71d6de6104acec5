/*
 * Packs three unrelated actions into one Function1, chosen by kind. owner, payload and input are
 * cast differently in each branch, so a kind paired with the wrong argument types fails at the
 * cast. Kind 0 handles a reason click on a ReportReasonAdapter. Kind 1 returns a copy of
 * BookReaderState with a new chapter list and next-chapter text. Any other kind finds the chapter
 * after the current one and either sends a pay event or asks the BookReaderModel to check coins.
 */
package com.teltavik.book.reader.dialog

import android.view.View
import com.teltavik.book.reader.main.BookReaderModel
import com.teltavik.book.reader.main.BookReaderState
import com.teltavik.book.reader.main.ChapterListUtils
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import event.PayChapterEvent

// 0: report reason click, 1: apply chapter list and next chapter text, else: load the next chapter
class ReportDialogAction(
    val kind: Int,
    val owner: Any,
    val payload: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val it = input as View
            val adapter = owner as ReportReasonAdapter
            val old = adapter.selectedReason
            val newValue = payload as ReportBookData?
            if (old == null) {
                adapter.selectedReason = payload as ReportBookData?
                newValue.also { if (it != null) adapter.selectChanged(it.name) }
                adapter.getAdapter().notifyDataSetChanged()
            } else if ((payload as ReportBookData).name != old.name) {
                adapter.selectedReason = payload as ReportBookData?
                newValue.also { if (it != null) adapter.selectChanged(it.name) }
                adapter.getAdapter().notifyDataSetChanged()
            }
            Unit
        }
        1 -> {
            val setState = input as BookReaderState
            setState.copy(
                bookReaderChapters = owner as ArrayList<Chapter>?,
                addNextChapterText = payload as ChapterText?,
            )
        }
        else -> {
            val setState = input as BookReaderState
            setState.bookReaderChapters?.let { chapters ->
                val originChapters = ChapterListUtils.buildChapterList(chapters as List<Chapter?>)
                // A missing current chapter gives "". indexOfFirst then returns -1, so nextIdx is
                // 0 and the first chapter is taken.
                val currentId = (setState.currentReadChapter?.chapterId ?: "")
                val idx = originChapters.indexOfFirst { it?.chapterId == currentId }
                // Example: ids a, b, c with current b gives idx 1, so c is loaded. With current c,
                // nextIdx is 3, which equals the size, so nothing happens.
                val nextIdx = idx + 1
                if (nextIdx < originChapters.size) {
                    (originChapters[nextIdx])?.copy()?.also { chapter ->
                        if (!chapter.isPayed() && chapter.payCoin > 0) {
                            val model = owner as BookReaderModel
                            model.sendEvent(PayChapterEvent(chapter, 4))
                        } else {
                            val act = owner as BookReaderModel
                            act.checkCoinAndShowPay(payload as String, chapter, true, false)
                        }
                    }
                }
            }
            Unit
        }
    }
}
