/*
 * Turns the chapter position into a read fraction and sends at most one VIEW_PORTION event per
 * call. It flags the sent threshold in the fragment's viewPortionSent so that the threshold is
 * never reported twice.
 */
package com.teltavik.book.reader.main

import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue

// 阅读进度上报：按进度各发送一次 VIEW_PORTION 事件，已发送的档位记录在 viewPortionSent 中
class ReadingProgressTracker(
    val chapterIndex: Int,
    val fragment: BookReaderFragment
) : (BookReaderState) -> Unit? {
    override fun invoke(p1: BookReaderState): Unit? {
        // With no book info, nothing is sent and null is returned instead of Unit.
        val book = p1.bookInfo ?: return null
        // The current chapter counts as read: index 2 of 10 gives 3/10 = 0.3. Any index at or past
        // the last chapter is clamped to 1.0, so a zero count with a non-negative index never
        // divides.
        val readProgress = if ((chapterIndex + 1) >= book.totalChapterCount) 1.0 else ((chapterIndex.toDouble() + 1.0) / book.totalChapterCount)
        val b1 = fragment
        // The thresholds are chained with else-if, so jumping straight to the end sends only the
        // 0.3 event now; 0.5 and 1.0 follow on later calls. Slots 1, 2 and 4 are the ones used.
        if (readProgress >= 0.3 && b1.viewPortionSent[1] == false) {
            b1.viewPortionSent[1] = true
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                itemId.set(b1.bookId)
                recId.set(b1.recId)
                type.set(RecommendFeedbackStatEvent.Type.BOOK)
                from.set(b1.from)
                gender.set(b1.gender)
                portion.set("%.2f".format(0.3))
                send()
            }
        } else if (readProgress >= 0.5 && b1.viewPortionSent[2] == false) {
            b1.viewPortionSent[2] = true
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                itemId.set(b1.bookId)
                recId.set(b1.recId)
                from.set(b1.from)
                gender.set(b1.gender)
                type.set(RecommendFeedbackStatEvent.Type.BOOK)
                portion.set("%.2f".format(0.5))
                send()
            }
        } else if (readProgress >= 1.0 && b1.viewPortionSent[4] == false) {
            b1.viewPortionSent[4] = true
            RecommendFeedbackStatEvent(CommonEventValue.Feedback.VIEW_PORTION).apply {
                itemId.set(b1.bookId)
                recId.set(b1.recId)
                from.set(b1.from)
                gender.set(b1.gender)
                type.set(RecommendFeedbackStatEvent.Type.BOOK)
                portion.set("%.2f".format(1.0))
                send()
            }
        }
        return Unit
    }
}
