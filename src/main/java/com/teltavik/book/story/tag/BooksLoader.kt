/*
 * Loads a page of books for a tag, or for the selected channel when there is no tag, into the view
 * model state. loadBooks may first show a cached page, from memory or disk, and then calls
 * requestBooks unless the config disables refresh after cache. requestBooks calls the API, appends
 * the books unless refreshing, and may write the page back to the cache.
 */
package com.teltavik.book.story.tag

import app.kvcache.CacheStore
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.evdetro.framework.core.utils.JsonUtils
import app.booktag.BookTagConfig
import app.book.api.BooksResult as BookPage
import app.book.api.BookRequest2
import app.book.api.BookTagRequest
import cache.keys.CachePolicy
import result.ApiResult
import storage.shouldSaveCache
import app.prefs.UserProfileProvider

internal suspend fun BookTagViewModel.loadBooks(isRefresh: Boolean, state: BookTagState, tag: BookTag?) {
    // Refresh restarts at page 1, while load-more uses state.page, which BookListUpdate already
    // set past the last loaded page.
    val page = if(isRefresh) 1 else state.page
    val bookTagConfig = BookTagConfig(tag, page)
    runCatching {
        val useCache = bookTagConfig.isPrimary()
        val key =  bookTagConfig.cacheKey()
        val cacheZone = CacheZone.DEFAULT.zone
        val refreshAfterCache = bookTagConfig.enabled
        // Only a primary config reads the cache; any other config goes straight to the network.
        if (useCache) {
            CacheStore.prepare(key)
            val (inMemory, cached) = CachePolicy.getMemoryCache()
            var shownFromCache = false
            if (!inMemory) {
                // An empty stored string counts as no cache, so nothing is shown from disk.
                CacheStore.read(cacheZone, key).takeIf { it.isNotEmpty() }?.let { value ->
                    val result = JsonUtils.gson().fromJson(value, BookPageTypeToken().type) as BookPage?
                    val books = ArrayList<TelraLio>().also {
                        // Refresh replaces the list, while load-more keeps the old books and
                        // appends the cached page.
                        if(!isRefresh) {
                            it.addAll(state.books)
                        }
                        it.addAll(result?.books.orEmpty())
                    }
                    setState(BookListUpdate(page, result, books))
                    shownFromCache = true
                }
            } else {
                (cached as BookPage?)?.let { result ->
                    val books = ArrayList<TelraLio>().also {
                        if(!isRefresh) {
                            it.addAll(state.books)
                        }
                        it.addAll(result.books.orEmpty())
                    }
                    setState(BookListUpdate(page, result, books))
                    shownFromCache = true
                }
            }
            // 已展示缓存数据且无需刷新时，不再请求
            if (!refreshAfterCache && shownFromCache) {
                return@runCatching
            }
        }
        requestBooks(
            isRefresh,
            state,
            tag,
            page,
            bookTagConfig,
            bookTagConfig.isPrimary(),
            bookTagConfig.cacheKey(),
            CacheZone.DEFAULT.zone
        )
    }.onFailure {
        // Any exception that escapes the block, such as a failed JSON parse of the stored page,
        // still leads to one request, and shouldSaveCache decides whether that request writes the
        // cache.
        val cacheZone = CacheZone.DEFAULT
        val saveCache = shouldSaveCache(cacheZone, CacheStore, bookTagConfig.cacheKey(), bookTagConfig)
        requestBooks(
            isRefresh,
            state,
            tag,
            page,
            bookTagConfig,
            saveCache,
            bookTagConfig.cacheKey(),
            cacheZone.zone
        )
    }
}

private suspend fun BookTagViewModel.requestBooks(
    isRefresh: Boolean,
    state: BookTagState,
    tag: BookTag?,
    page: Int,
    bookTagConfig: BookTagConfig,
    saveCache: Boolean,
    key: String,
    cacheZone: String
) {
    val requestId = ""
    val requestCount = 0
    runCatching {
        CacheStore.beforeRequest()
        // A tag loads books by its tagId, and no tag loads the for-you list filtered by the
        // selected channel's gender and tags.
        val response = if (tag != null) {
            bookApi.getBooksByTag(
                BookTagRequest(state.recId, page, 4, state.nextId, tag.tagId)
            )
        } else {
            bookApi.getForYouBooks(
                BookRequest2(nextId = state.nextId, page = page, recId = state.recId)
                    .withChannelAndCategories(
                        UserProfileProvider().selectedChannel.gender,
                        UserProfileProvider().selectedChannel.tags
                    )
            )
        }
        // Only a Success response yields data, so a Failure or a null body leaves it null.
        val data = if (response is ApiResult.Success) response.value.data else null
        if (data != null && bookTagConfig.isValid(data)) {
            val books = ArrayList<TelraLio>().also {
                if(!isRefresh) {
                    it.addAll(state.books)
                }
                it.addAll(data.books.orEmpty())
            }
            setState(BookListUpdate(page, data, books))
            if (saveCache) {
                // 更新缓存数据
                CacheStore.write(cacheZone, key, JsonUtils.gson().toJson(data)!!)
            }
            if (requestId.isNotEmpty()) {
                CacheStore.savePage(requestCount + 1, requestId)
            }
        } else if (response is ApiResult.Failure) {
            setState(BookLoadedUpdate)
        } else {
            val books = ArrayList<TelraLio>().also {
                if(!isRefresh) {
                    it.addAll(state.books)
                }
                it.addAll(emptyList())
            }
            setState(BookListUpdate(page, null, books))
        }
    }.onFailure {
        // Any exception from the request or the state update also ends in the error state.
        setState(BookLoadedUpdate)
    }
}
