/*
 * Loads one page of a category's hot-book list into the explore page state. When
 * config.isPrimary() is true, a cached result is shown first, then the network request runs and
 * overwrites it. On success the response is written back to the cache. Both paths add the new
 * books after the existing ones, unless the page is 1, and apply the list through
 * AppendBooksReducer. An exception in the cache phase falls through to a request whose needsCache
 * comes from shouldSaveCache.
 */
package com.teltavik.book.story.main.explore.category

import result.ApiResult
import app.book.api.BookRequest2
import app.book.api.BooksResult
import app.kvcache.CacheStore
import com.teltavik.book.base.network.cache.CacheZone
import com.evdetro.framework.core.utils.JsonUtils
import app.explore.HotBooksConfig
import storage.shouldSaveCache
import cache.keys.CachePolicy

internal suspend fun ExplorePageViewModel.fetchHotBooks(
    cateId: String,
    page: Int,
    state: ExplorePageState
) {
    val config = HotBooksConfig(cateId, page)
    runCatching {
        val zone = CacheZone.DEFAULT
        val zoneId = zone.zone
        val cacheKey = config.cacheKeyPrefix
        val needsCache = config.isPrimary()

        if (needsCache) {
            CacheStore.prepare(cacheKey)
            val policy = CachePolicy.getMemoryCache()
            // When policy.first is false, the cached JSON string is read from CacheStore. When it
            // is true, policy.second holds an already parsed result.
            if (!policy.first) {
                val cacheStr = CacheStore.read(zoneId, cacheKey)
                // An empty cached string changes no state, and the network request below still
                // runs.
                if (cacheStr.isNotEmpty()) {
                    val cached: BooksResult? = JsonUtils.gson().fromJson(cacheStr, ResultTypeToken().type)
                    if (cached == null) {
                        setState(ResetStateReducer)
                    } else {
                        val list = arrayListOf<Any>()
                        // Page 1 replaces the list. A later page appends to it: 20 books already
                        // shown plus 20 cached gives 40.
                        if (page != 1) list.addAll(state.books)
                        list.addAll(cached.books)
                        setState(AppendBooksReducer(page, cached, list))
                    }
                }
            } else {
                val cached = policy.second as BooksResult?
                if (cached != null) {
                    val list = arrayListOf<Any>()
                    if (page != 1) list.addAll(state.books)
                    list.addAll(cached.books)
                    setState(AppendBooksReducer(page, cached, list))
                }
            }
        }

        // This runs after a cache hit too, so the cached page is shown only until the response
        // replaces it.
        requestHotBooks(config, cateId, page, state, needsCache, zoneId, cacheKey)
    }.onFailure {
        // Prepare the cache again and retry the request once.
        val cacheKey = config.cacheKeyPrefix
        val zone = CacheZone.DEFAULT
        // Here needsCache comes from shouldSaveCache rather than isPrimary, because the cache
        // phase above may have thrown before computing it.
        val needsCache = shouldSaveCache(zone, CacheStore, cacheKey, config)
        requestHotBooks(config, cateId, page, state, needsCache, zone.zone, config.cacheKeyPrefix)
    }
}

private suspend fun ExplorePageViewModel.requestHotBooks(
    config: HotBooksConfig,
    cateId: String,
    page: Int,
    state: ExplorePageState,
    needsCache: Boolean,
    zoneId: String,
    cacheKey: String
) {
    // Any exception here, including one from the cache write, marks the state as an error.
    runCatching {
        CacheStore.beforeRequest()
        when (val resp = bookHttpService.getHotBookList(BookRequest2(
            page = page, nextId = state.nextId, cateId = cateId
        ))) {
            is ApiResult.Success -> {
                val data = resp.value.data
                // Null data, or data rejected by config.isValid, only stops refreshing and leaves
                // the books unchanged.
                if (data != null && config.isValid(data)) {
                    val result = data as BooksResult
                    val combinedBooks = arrayListOf<Any>()
                    if (page != 1) combinedBooks.addAll(state.books)
                    combinedBooks.addAll(result.books)
                    setState(AppendBooksReducer(page, result, combinedBooks))
                    // The state is updated before the write, so a failed write still leaves the
                    // new books shown, but sets the error flag.
                    if (needsCache) CacheStore.write(zoneId, cacheKey, JsonUtils.gson().toJson(data))
                } else {
                    setState(ResetStateReducer)
                }
            }
            is ApiResult.Failure -> setState(SetFlagReducer)
            else -> setState(ResetStateReducer)
        }
    }.onFailure {
        setState(SetFlagReducer)
    }
}
