/*
 * Loads a book's chapter list into reader state on the IO dispatcher. Stored chapters are used
 * when the newest stored chapter's version is at least the book's latest chapter version and some
 * chapters are stored. Otherwise the server is asked for chapters after the local version. Any
 * returned chapters are stored, the full list is reread, and it is published to both the reader
 * and catalog lists. Any non-success result sets bookError.
 */
package com.teltavik.book.reader.main

import com.teltavik.book.story.export.data.TelraLio
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResult
import app.book.api.ChapterListRequest
import app.dratetix.AppStorageHolder

suspend fun BookReaderModel.getBookChapters(book: TelraLio) {
    withContext(Dispatchers.IO) {
        val bookId = book.bookId
        val bookChapter = AppStorageHolder.chapterDao().getLatestChapter(bookId)
        // With no stored chapter the version is 0, so any book whose latest version is above 0
        // goes to the server. For example, local 3 against latest 5 requests from version 3.
        val localVersion = bookChapter?.version ?: 0L
        val isVersionOk = localVersion >= book.latestChapterVersion
        if (isVersionOk) {
            val localChapters = AppStorageHolder.chapterDao().getChapters(bookId)
            // When the version matches but nothing is stored, control falls through to the network
            // request.
            if (localChapters.isNotEmpty()) {
                withState {
                    // Each index is reset to the chapter's position in the stored order, giving 0
                    // to n-1.
                    val newChapters = localChapters.mapIndexed { index, chapter ->
                        chapter.copy(index = index)
                    }
                    setState {
                        copy(
                            bookReaderChapters = newChapters,
                            bookCatalogChapters = newChapters,
                            isInitChapters = true
                        )
                    }
                }
                return@withContext
            }
        }
        val apiResult = getBookHttpService().getChapterList(
            ChapterListRequest(bookId, localVersion)
        )
        when (apiResult) {
            is ApiResult.Success -> {
                val updateChapters = apiResult.value.data
                // A null or empty response means nothing is new, so the else branch republishes
                // what is stored.
                if (updateChapters != null && updateChapters.isNotEmpty()) {
                    AppStorageHolder.chapterDao().insertChapters(updateChapters)
                    // The list is reread from storage rather than taken from the response, so it
                    // holds the old and the new chapters together.
                    val newChapters = AppStorageHolder.chapterDao()
                        .getChapters(bookId)
                        .mapIndexed { index, chapter ->
                            chapter.copy(index = index)
                        }
                    setState {
                        copy(
                            bookCatalogChapters = newChapters,
                            bookReaderChapters = newChapters,
                            isInitChapters = true
                        )
                    }
                    // This writes the recomputed indexes back after the state has been published.
                    AppStorageHolder.chapterDao().updateChapters(newChapters)
                } else {
                    val localChapters = AppStorageHolder.chapterDao().getChapters(bookId)
                    val newChapters = localChapters.mapIndexed { index, chapter ->
                        chapter.copy(index = index)
                    }
                    // Only this branch sets isChaptersEmpty. It is true when neither the server
                    // nor storage has any chapter.
                    setState {
                        copy(
                            bookCatalogChapters = newChapters,
                            bookReaderChapters = newChapters,
                            isInitChapters = true,
                            isChaptersEmpty = newChapters.isEmpty()
                        )
                    }
                    AppStorageHolder.chapterDao().updateChapters(newChapters)
                }

            }

            else -> {
                // The chapter lists keep their previous values here.
                withState {
                    setState { copy(bookError = true) }
                }
            }
        }
    }
}
