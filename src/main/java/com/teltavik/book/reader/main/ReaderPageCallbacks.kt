/*
 * Connects the page view to the reader fragment and its view model. Page, menu and chapter events
 * become ReaderAction calls, and readiness and availability questions are answered from a state
 * snapshot through withState. Chapter loads show the loading animation and hide the retry and
 * error views before they send OpenChapter.
 */
package com.teltavik.book.reader.main

import app.ui.showLottie
import com.airbnb.mvrx.withState
import page.PageAdapter
import views.hide

class ReaderPageCallbacks(private val that: BookReaderFragment) :
    PageAdapter {
    override fun onPageChange(index: Int) {
        that.viewModel.handleAction(ReaderAction.OnPageChange(index))
    }

    override fun isChapterReady(index: Int): Boolean = withState(that.viewModel, LinkedData(index, 0, that)) as Boolean

    override fun canChangeChapter(index: Int): Boolean = that.canReadChapter(index)

    override fun onMenuToggle() {
        that.run {
            if (openCatalog.isNotEmpty()) {
                toggleChapterList(false)
                hideReadMenu(true, true)
                toggleBars()
            } else {
                showReadMenu(false)
            }
        }

    }

    /** The first page laid out: the menu hides, or, opened from detail's directory, the chapter list opens as the catalogue button opens it. */
    override fun onReady() {
        if (that.openCatalog.isEmpty()) onMenuToggle() else BookReaderRefreshAction(that).invoke()
    }

    override fun onChapterChange(index: Int) {
        that.run {
            // Progress tracking reads the state before OnChapterChange is sent, so it sees the
            // state from before the change.
            withState(viewModel, ReadingProgressTracker(index, this))
            viewModel.handleAction(ReaderAction.OnChapterChange(bookId, index))
            onChapterShown(index, readerState.getChapterTitle(index))
        }
    }

    override fun loadPrevChapter(index: Int) {
        // Index 0 or below has no previous chapter, so nothing is sent. For index 3, chapter 2 is
        // requested with the flag true, where next-chapter loads pass false.
        if (index <= 0) return
        that.binding!!.progress.showLottie()
        that.binding!!.retry.hide()
        that.binding!!.emptyErrorView.hide()
        //重新加载
        that.viewModel.handleAction(ReaderAction.OpenChapter(that.bookId, index - 1, true))

    }

    override fun isChapterAvailable(index: Int): Boolean = withState(that.viewModel, ChapterAvailabilityFilter(index, that)) as Boolean

    override fun loadNextChapter(
        index: Int,
    ) {
        // The bound is the size of the list built from the state's chapters, with null treated as
        // empty. With 10 built entries, index 9 gives nextIndex 10 and the method returns without
        // loading.
        val nextIndex = index + 1
        @Suppress("UNCHECKED_CAST")
        val chapters = withState(that.viewModel, StateReducer(0)) as List<BookReaderEntity>?
        val maxChapterIndex = buildChapterList(chapters ?: emptyList()).size

        if (nextIndex >= maxChapterIndex) return

        that.binding!!.progress.showLottie()
        that.binding!!.retry.hide()
        that.binding!!.emptyErrorView.hide()
        //加载下一张
        that.viewModel.handleAction(ReaderAction.OpenChapter(that.bookId, nextIndex, false))

    }


}
