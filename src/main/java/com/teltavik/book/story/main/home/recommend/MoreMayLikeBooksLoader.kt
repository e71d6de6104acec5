/*
 * Fetches the next page of may-like books, ten per request, using the state's recId and nextId
 * plus the selected channel's gender and tags, then merges that page into the state. New books go
 * after the existing ones. Each is stamped with the page's recId and marked collected when the
 * collect table holds a record for its bookId. The page's nextId and hasMore replace the old
 * paging values.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.api.BookRequest2
import app.book.api.BooksResult
import response.ResponseWrapper
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.LogUtils
import result.ApiResult
import app.dratetix.AppStorageHolder
import app.prefs.UserProfileProvider

/**
 * 加载更多猜你喜欢的书籍
 */
internal suspend fun RecommendViewModel.loadMoreMayLikeBooks(state: RecommendState, ) {
    val data = BookRequest2(state.recId, count = 10, nextId = state.nextId, channelId = UserProfileProvider().selectedChannel.gender, categoriesId = UserProfileProvider().selectedChannel.tags)
    val res = bookHttpService.getMayLikeBooks(data)
    // Any non-success result returns silently, leaving the state unchanged.
    if (res !is ApiResult.Success<ResponseWrapper<BooksResult>>) {
        return@loadMoreMayLikeBooks
    }
    withState { current ->
        val pager = res.value.data ?: return@withState Unit
        LogUtils.log("RecommendViewModel")
        val books = ArrayList<TelraLio>()
        val oldBooks = current.books
        if (oldBooks.isNotEmpty()) {
            books.addAll(oldBooks)
        }
        pager.books.forEach {
            // Skips books already in the list so a repeated page never adds duplicates; this
            // relies on TelraLio equality.
            if (books.contains(it)) {
                return@forEach
            }
            val book = it.copy(recId = pager.recId)
            book.collect = AppStorageHolder.collectDao().getCollectByBookId(book.bookId) != null
            books.add(book)
        }
        setState {
            // recId 与当前状态不一致时清空
            this.copy(recId = if (pager.recId == current.recId) pager.recId else "", books = books, nextId = pager.nextId, hasMore = pager.hasMore)
        }
    }
}
