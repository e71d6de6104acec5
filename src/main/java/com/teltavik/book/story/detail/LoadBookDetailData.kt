/*
 * Loads the detail screen's data in a fixed order: collected flag, local book, server detail, then
 * related books.
 */
package com.teltavik.book.story.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope

// ---- 加载书籍详情数据 ----
private suspend fun BookDetailViewModel.getBookDetailData(bookId: String, recId: String, gender: String, from: String) {
    // Each async is awaited at once, so the steps run one after another, not in parallel; a thrown
    // exception stops the later steps.
    viewModelScope.async(Dispatchers.IO) { queryBookCollectedAsync(bookId) }.await()
    viewModelScope.async(Dispatchers.IO) { queryBook(bookId, recId) }.await()
    viewModelScope.async { getBookDetailAsync(bookId, from, gender, recId) }.await()
    viewModelScope.async { getBookRelatedAsync(bookId) }.await()
}

/** The detail load of [viewModel] as a coroutine block, for the view model's request launcher. */
internal fun getBookDetailData(
    viewModel: BookDetailViewModel, bookId: String, recId: String, gender: String, from: String
): suspend CoroutineScope.() -> Unit = { viewModel.getBookDetailData(bookId, recId, gender, from) }
