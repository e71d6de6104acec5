/*
 * Loads the top books of one category into the view model's state. It first marks a request in
 * progress, then on the IO dispatcher shows any cached result and always requests fresh data as
 * well. A success with data replaces the list, updates paging fields and rewrites the cache. A
 * failure, or a success without data, sets the error flag and flips errorChange.
 */
package com.teltavik.book.story.rank

import result.ApiResult
import app.book.api.BookRequest2
import app.book.api.BookResult
import app.book.api.BooksResult
import com.teltavik.book.base.local.AppLocalConfigManager
import com.evdetro.framework.core.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.kvcache.CacheStore

/**
 * Sets isRequest and keeps every other field.
 */
private fun TopStoriesCategoryState.requestingState() = copy(isRequest = true)

suspend fun TopStoriesCategoryViewModel.loadTopStoriesCategoryBook(category:String,recId:String)
{
    setState { requestingState() }
    // Unlike the preload key, this key has no language or page: country "x", category "c", recId
    // "r" give "x_top_book_c_r".
    val cacheKey = "${AppLocalConfigManager.currentCountryLang.country}_top_book_${category}_${recId}"
    //load in local data
    withContext(Dispatchers.IO) {
        val cache = CacheStore.getString(cacheKey)
        if (cache.isNotEmpty()) {
            // Cached books appear at once with isRequest false, while the request below still runs
            // and overwrites them on success.
            JsonUtils.gson().fromJson(cache, BookResult::class.java)?.let { data ->
                withState { state ->
                    val cachedList = data.books.map { book -> book.copy(recId = data.recId) }
                    setState {
                        copy(
                            books = cachedList,
                            isRequest = false
                        )
                    }
                }
            }
        }
        //load remote data
        when (val result = bookHttpService.getTopBooks(
            BookRequest2(
                recId = recId,
                cateId = category
            )
        )) {
            is ApiResult.Failure -> {
                // Flipping errorChange makes each failure a distinct state, even when isError is
                // already true.
                setState { copy(isRequest = false, isError = true, errorChange = !errorChange) }
            }
            is ApiResult.Success -> {
                // Null data on success falls through to the ?: branch and is handled like a
                // failure.
                result.value.data?.let { data ->
                    withState {
                        val newList = data.books.map { book -> book.copy(recId = data.recId) }
                        // The cache is written before the state update, stamped with the current
                        // time.
                        CacheStore.putString(cacheKey,
                            JsonUtils.gson()
                                .toJson(
                                    data.withCacheTime(System.currentTimeMillis())
                                ))
                        // Success clears isRequest but leaves isError as it was.
                        setState {
                            copy(books = newList,
                                hasMore = data.hasMore,
                                nextId = data.nextId,
                                isRequest = false) }
                    }
                }?: setState { copy(isRequest = false, isError = true, errorChange = !errorChange) }
            }
        }
    }
}
