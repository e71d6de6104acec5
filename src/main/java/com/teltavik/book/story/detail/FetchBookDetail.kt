/*
 * Fetches a book's detail from the server and normalises its latest-chapter index. It publishes
 * the detail to the screen state, then saves it on the IO dispatcher; a failed request leaves the
 * state untouched.
 */
package com.teltavik.book.story.detail

import app.book.api.BookRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ApiResult

// ---- 拉取书籍详情 ----
internal suspend fun BookDetailViewModel.getBookDetailAsync(bookId: String, from: String, gender: String, recId: String) {
    // 取 _ 前部分作为 bookId
    val now = System.currentTimeMillis()
    // Example: "123_4" gives "123"; "_4" has an empty prefix, so "_4" is kept; an id with no
    // underscore is kept whole.
    val realBookId = bookId.substringBefore('_', bookId).takeIf { it.isNotEmpty() } ?: bookId

    val result = bookHttpService.getBookInfo(BookRequest(from, gender, recId, realBookId))
    when (result) {
        is ApiResult.Success -> {

            val telraLio = result.value.data

            // 最新更新章节的序号取总章节数减一，最小为 0
            val detail = if (telraLio !=null){
                val newLatestCh = telraLio.latestUpdateChapter?.let { latest ->
                    val lastChIndex = (telraLio.totalChapterCount-1).coerceAtLeast(0)
                    latest.copy(chapterIndex = lastChIndex)
                }
                telraLio.copy(latestUpdateChapter = newLatestCh)
            }else null
            telraLio.toString()

            // A null data payload sets detailInfo to null and skips the save.
            setState { copy(detailInfo = detail) }
            if (detail != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    saveBookDetail(detail)
                }
            }
        }
        is ApiResult.Failure -> Unit
    }
}
