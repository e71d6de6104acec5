package com.teltavik.book.reader.main

import com.google.android.gms.ads.nativead.NativeAd
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.main.home.recommend.RecommendState

/**
 * copy under the reader helpers' names: chapterError is the step that failed (error), isEmpty the
 * empty chapter flag, isError the open chapter's pay error (the paid fetch failed), serverError its
 * server code (both read by showPayError) and isLocked the open chapter error.
 */
fun BookReaderState.copy(
    currentReadChapter: Chapter? = this.currentReadChapter,
    chapterError: ReaderLoading? = error,
    isEmpty: Boolean = chapterEmpty,
    isError: Boolean = openChapterPayError,
    serverError: Int = openChapterPayErrorCode,
    isLocked: Boolean = openChapterError,
): BookReaderState = copy(
    currentReadChapter = currentReadChapter, error = chapterError, chapterEmpty = isEmpty,
    openChapterError = isLocked, openChapterPayErrorCode = serverError, openChapterPayError = isError
)

/** showLoading is the loading flag; a false showError clears the error step. */
fun BookReaderState.copy(showLoading: Boolean, showError: Boolean): BookReaderState =
    copy(loading = showLoading, error = if (showError) error else null)

/** isChaptersEmpty is the chapterEmpty flag. */
fun BookReaderState.copy(
    bookCatalogChapters: List<Chapter>?,
    bookReaderChapters: List<Chapter>?,
    isInitChapters: Boolean,
    isChaptersEmpty: Boolean,
): BookReaderState = copy(
    bookCatalogChapters = bookCatalogChapters, bookReaderChapters = bookReaderChapters,
    isInitChapters = isInitChapters, chapterEmpty = isChaptersEmpty
)

/** isOnShelf is the collected flag. */
fun BookReaderState.copy(isOnShelf: Boolean): BookReaderState = copy(isCollected = isOnShelf)

/** The reader's chapter rows are chapters. */
typealias BookReaderEntity = Chapter

/** index is the chapter's chapterIndex. */
fun Chapter.copy(index: Int): Chapter = copy(chapterIndex = index)

/** loading is the recommend page's isLoading. */
fun RecommendState.copy(loading: Boolean): RecommendState = copy(isLoading = loading)

/** The first native ad slot. */
fun RecommendState.copy(nativeAd: NativeAd?): RecommendState = copy(nativePos1Ad = nativeAd)
