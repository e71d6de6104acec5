package com.teltavik.book.reader.main

import app.book.api.BookRequest
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.LogUtils
import result.ApiResult
import app.dratetix.AppStorageHolder

/**
 * 获取书本信息
 */
class BookReaderModelGetBookInfo(
    private val bookId: String,
    private val book: TelraLio?,
    private val model: BookReaderModel,
    private val recId: String
) {
    /**
     * Reading progress always comes from the local database row; the passed-in book, then the
     * bookshelf copy, then the cloud copy supply the other fields, and each later step overwrites
     * the state set by the earlier one, but for the place, which page turns may have moved since.
     */
    suspend fun loadBookInfo() {
        val bookFromDB = AppStorageHolder.historyDao().findById(bookId)
        book?.let {
            LogUtils.d("BookReader current page", bookFromDB?.latestReadChapterPage)
            model.setState { applyLatestReadProgress(bookFromDB, it, this) }
        }
        AppStorageHolder.collectDao().getStoryByBookId(bookId)?.let {
            LogUtils.d("BookReader current page", bookFromDB?.latestReadChapterPage)
            model.setState { applyLatestReadProgress(bookFromDB, it, this) }
        }
        // Fetched with source 3; when the call fails or returns no data, the book is marked failed
        // only if no step above has set bookInfo.
        model.getBookHttpService()
            .getBookInfo(
                BookRequest(
                    recId = recId,
                    bookId = bookId,
                    from = "3"
                )
            )
            .takeIf { it is ApiResult.Success && it.value.data != null }
            ?.let { (it as ApiResult.Success).value.data!! }
            ?.let { cloudBook ->
                cloudBook.copy(
                    latestUpdateChapter = cloudBook.latestUpdateChapter?.copy(
                        chapterIndex = (cloudBook.totalChapterCount - 1).coerceAtLeast(0)
                    )
                )
            }
            ?.also { cloudBook ->
                AppStorageHolder.bookDao().insertTelraLio(cloudBook)
                LogUtils.d("BookReader current page", bookFromDB?.latestReadChapterPage)
                // 未传入书本时，由云端数据更新阅读状态
                if (book == null) {
                    // A passed-in book already set the state, so cloud data only updates it when
                    // none was given.
                    model.setState { applyLatestReadProgress(bookFromDB, cloudBook, this) }
                }
            } ?: model.withState { state ->
                model.setState { copy(bookError = state.bookInfo == null) }
            }
    }

    /**
     * it supplies the book fields, bookInfo supplies the latest read chapter and page.
     */
    private fun applyLatestReadProgress(
        bookInfo: TelraLio?,
        it: TelraLio,
        preState: BookReaderState
    ): BookReaderState {
        // Null-safe conversion of the stored page; currentReadChapterPage keeps the raw
        // value, which may be null.
        val latestReadChapterPage = bookInfo?.latestReadChapterPage ?: 0
        // A later step (the cloud copy may answer after the user has turned on) keeps the place.
        val placed = preState.bookInfo != null
        return preState.copy(
            currentReadChapterPage = if (placed) preState.currentReadChapterPage else bookInfo?.latestReadChapterPage,
            currentReadChapter = if (placed) preState.currentReadChapter else bookInfo?.latestReadChapter,
            bookInfo = it.copy(
                latestReadChapter = bookInfo?.latestReadChapter,
                latestReadChapterPage = latestReadChapterPage
            )
        )
    }
}
