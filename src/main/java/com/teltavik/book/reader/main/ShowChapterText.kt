package com.teltavik.book.reader.main

import com.airbnb.mvrx.withState
import com.teltavik.book.story.export.data.ChapterText
import kotlin.math.max
import loading.LoadingViewUtils
import views.ViewVisibilityUtils

/**
 * Reads the current state once, then applies the chapter text against that state.
 */
internal fun BookReaderFragment.showChapterText(text: ChapterText?) = withState(viewModel) { state ->
    applyChapterText(text, this@showChapterText, state)
}

private fun applyChapterText(
    text: ChapterText?,
    fragment: BookReaderFragment,
    state: BookReaderState
) {
    // Nothing is applied when either the text or the chapter rows are still null.
    text ?: return
    val rows = state.bookReaderChapters ?: return
    val chapterList = ChapterListUtils.buildChapterList(rows)
    // The index is -1 when no chapter in the list has this text's chapter id.
    val chapterDisplayIndex = chapterList.indexOfFirst { it?.chapterId == text.chapterId }
    fragment.readerState.setChapterText(chapterDisplayIndex, text)
    // The chapter text is stored before this check, so a missing bookInfo still keeps the text but
    // skips the view updates.
    val bookInfo = state.bookInfo ?: return
    val latestReadChapter = bookInfo.latestReadChapter
    val currentReadChapter = state.currentReadChapter
    val previousReadPosition = bookInfo.latestReadChapterPage
    // The saved page is only restored when the opened chapter is the last one read.
    val initialTouchIndex =
        if (latestReadChapter?.chapterId == currentReadChapter?.chapterId) {
            previousReadPosition ?: 0
        } else {
            0
        }

    LoadingViewUtils.hideLoadingAnimation(fragment.binding.progress)
    ViewVisibilityUtils.hideView(fragment.binding.retry)
    ViewVisibilityUtils.hideView(fragment.binding.emptyErrorView)

    // The downloaded check is only requested for a logged-in user.
    if (fragment.loginService.isLoggedIn(fragment.requireContext())) {
        fragment.viewModel.handleAction(ReaderAction.CheckDownloaded(fragment.bookId))
    }

    fragment.binding.pageView.apply {
        // A null adapter counts as selectable, and a -1 index (no matching chapter) is never
        // selected.
        if (chapterDisplayIndex >= 0 &&
            pageController.adapter?.canSelectPage(max(0, chapterDisplayIndex)) != false
        ) {
            currentPosition = chapterDisplayIndex
            // The page and the title change only once the page view is ready; before that only
            // currentPosition is set.
            if (ready) {
                pageController.setPage(chapterDisplayIndex, state.gotoLast, initialTouchIndex)
                fragment.updateChapterTitle(text.chapterTitle, chapterDisplayIndex)
            }
        }
    }
}

/** The page view's loader, which lays out and opens chapters. */
private val com.teltavik.book.reader.core.PageView.pageController: app.reader.pageloader.PageLoader
    get() = pageLoader

/** The loader's listener (the reader's page callbacks); null until one is set. */
private val app.reader.pageloader.PageLoader.adapter: app.reader.pageloader.PageAdapter?
    get() = listener

/** Whether the chapter at [index] of the built list may be shown (a locked one prompts payment). */
private fun app.reader.pageloader.PageAdapter.canSelectPage(index: Int): Boolean = canGoNext(index)

/** The chapter the page view is on, by its place in the built chapter list. */
private var com.teltavik.book.reader.core.PageView.currentPosition: Int
    get() = pageLoader.chapterIndex
    set(value) {
        pageLoader.chapterIndex = value
    }

/**
 * The page view has its size, so its loader knows its size and paints; also while its first layout
 * runs the listeners (doOnLayout), before isLaidOut turns true.
 */
private val com.teltavik.book.reader.core.PageView.ready: Boolean
    get() = width > 0 && height > 0

/** Opens chapter [index] on [page], or on its last page when [gotoLast]. */
private fun app.reader.pageloader.PageLoader.setPage(index: Int, gotoLast: Boolean, page: Int) =
    openChapter(index, gotoLast, page)

/** Keeps [text] as the chapter at [index] of the built list for the loader to lay out. */
private fun ChapterPaginator.setChapterText(index: Int, text: ChapterText) = putChapter(index, text)

/** The open chapter becomes the shown one: the bottom bar shows its title and its place on the chapter seek bar. */
private fun BookReaderFragment.updateChapterTitle(title: String?, index: Int) = onChapterShown(index, title)
