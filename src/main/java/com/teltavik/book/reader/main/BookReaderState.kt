package com.teltavik.book.reader.main

import com.airbnb.mvrx.MavericksState
import com.teltavik.book.story.export.data.BookComment
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText

/**
 * Immutable screen state: every change goes through copy(), so reducers return a new instance and
 * leave the old one untouched. Defaults describe a reader with nothing loaded yet, except
 * isCollected and isFirstChapterChange, which start true.
 */
data class BookReaderState(
    val currentReadChapterPage: Int? = null,
    val currentReadChapter: Chapter? = null,
    val bookInfo: TelraLio? = null,
    val bookReaderChapters: List<Chapter>? = null,
    val bookCatalogChapters: List<Chapter>? = null,
    val isInitChapters: Boolean = false,
    val bookError: Boolean = false,
    val chapterEmpty: Boolean = false,
    val openChapterText: ChapterText? = null,
    val addNextChapterText: ChapterText? = null,
    val addNextNextChapterText: ChapterText? = null,
    val addPrevChapterText: ChapterText? = null,
    val addPrevPrevChapterText: ChapterText? = null,
    val openChapter: Chapter? = null,
    val isFirstChapterChange: Boolean = true,
    val openChapterError: Boolean = false,
    val openChapterPayError: Boolean = false,
    val openChapterPayErrorCode: Int = 0,
    val openChapterTextNeedPay: Chapter? = null,
    val isCollected: Boolean = true,
    val isCoinChanged: Boolean = false,
    val checkCoinError: Boolean = false,
    val isCheckCoinTimeOut: Boolean = false,
    val comments: List<BookComment> = emptyList(),
    val bookCommentNum: Long = 0,
    val gotoLast: Boolean = false,
    val recommendBooks: List<TelraLio> = emptyList(),
    /** Pages turn by themselves while auto reading is on. */
    val isAutoRead: Boolean = false,
    /** A chapter's text is being requested. */
    val isLoadingChapter: Boolean = false,
    /** The read menu (top toolbar and bottom bar) is shown. */
    val isMenuVisible: Boolean = false,
    val bookId: String = "",
    val chapters: List<Chapter?> = emptyList(),
    val currentChapterIndex: Int = -1,
    val loading: Boolean = false,
    val error: ReaderLoading? = null,
    val downloadChapterIds: Set<String> = emptySet(),
    val chapterText: ChapterText? = null,
    val payingChapterText: ChapterText? = null,
    val chapterDownloaded:Boolean = false,
    /** The opened chapter's text came with a renewal prompt to show. */
    val needShowRenew: Boolean = false,
    /** The open chapter's text was bought by the user. */
    val byUser: Boolean = false,
    val prevOpenChapterIndex: Int = -1,
    val preloadChapterText: ChapterText? = null,
    val searchingText: ChapterText? = null,
    /** The open chapter's text is a paid chapter's. */
    val isPayChapter: Boolean = false,
    /** An event waiting for the page to handle it; null when none. */
    val pendingEvent: Any? = null
) : MavericksState
