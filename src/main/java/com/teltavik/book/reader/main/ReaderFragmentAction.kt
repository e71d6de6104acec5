/*
 * Dispatches three reader-screen handlers by mode, all acting on the given BookReaderFragment.
 * Mode 0 handles a view click: it hides the mask, shows the read menu, closes or resets both side
 * panels and clears their button selection. Mode 1 saves the book to the shelf. Any other mode
 * shares the book and logs a share event.
 */
package com.teltavik.book.reader.main

import android.view.View
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.utils.ThreadUtils
import tasks.BookTask
import views.hide
import kotlin.Unit

class ReaderFragmentAction(private val mode: Int, private val that: BookReaderFragment): Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when(mode) {
            0 -> {
                (p1 as View)
                that.run {
                    binding!!.mask.hide()
                    showReadMenu(true)
                    binding!!.errorInclude.catalogPanel.close(true)
                    binding!!.errorInclude.settingPanel.reset(true)
                    binding!!.errorInclude.catalogButton.isSelected = false
                    binding!!.errorInclude.settingButton.isSelected = false
                }
                Unit
            }
            1 -> {
                val state = p1 as BookReaderState
                // Only a book that is not yet collected is saved, so a tap on a collected book
                // sends no second save action.
                if (!state.isCollected) {
                    that.viewModel.handleAction(ReaderAction.SaveBookShelf(that.bookId, that.recId))
                }
                Unit
            } else -> {
                (p1 as BookReaderState)
                that.run {
                    // Without bookInfo no share task starts, but the share event below is still
                    // built and sent.
                    p1.bookInfo?.let { book ->
                        ThreadUtils.execute(BookTask(1, book, this))
                    }

                    RecommendFeedbackStatEvent(CommonEventValue.Feedback.SHARE).apply {
                        itemIdKey.set(bookId)
                        recIdKey.set(recId)
                        fromKey.set(from)
                        genderKey.set(gender)
                        typeKey.set(RecommendFeedbackStatEvent.Type.BOOK)
                    }.sendEvent()
                }
                Unit
            }
        }
    }
}
