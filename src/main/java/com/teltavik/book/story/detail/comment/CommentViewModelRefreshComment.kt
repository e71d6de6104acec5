/*
 * Loads the first page of a book's comments, showing a cached copy first when one exists and then
 * asking the network. The cache is read from memory first, then from stored JSON under the key
 * that CommentCacheKey derives from the bookId. Each page found is put in state through
 * CommentPageUpdater. requestCommentList makes the network call, shows a valid page, optionally
 * stores its JSON, and reports a failure through LoadFinishedReducer.
 */
package com.teltavik.book.story.detail.comment

import result.ApiResult
import app.book.api.CommentListRequest
import app.book.api.CommentListResponse
import storage.shouldSaveCache
import bookcomment.CommentCacheKey
import cache.keys.CachePolicy
import app.kvcache.CacheStore
import com.teltavik.book.base.network.cache.CacheZone
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils

internal suspend fun CommentViewModel.refreshComment(state: CommentState) {
    // policy supplies the cache key and the two rules used below. enabled decides whether a
    // network refresh follows a cached page that is already shown. isValid decides whether a
    // network page may be shown.
    val policy = CommentCacheKey(state.topBook.bookId)
    // The outer onFailure runs only if the inner failure handler itself throws. It then requests
    // again, and CacheSaveHelper decides whether to save.
    runCatching {
        runCatching {
            val key = policy.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            CacheStore.prepare(key)
            // The memory value is checked first. Stored JSON is read only when memory has nothing.
            val (fromMem, memVal) = CachePolicy.getMemoryCache()

            // dataCallback records whether a cached page, from memory or from storage, was put in
            // state. While it is false the network is always asked.
            var dataCallback = false
            if (!fromMem) {
                val cachedJson = CacheStore.read(zone, key)
                // Empty cached JSON is skipped, so the state stays unchanged until the network
                // answers.
                if (cachedJson.isNotEmpty()) {
                    val page = JsonUtils.gson().fromJson<CommentListResponse>(cachedJson, CommentPageTypeToken().type)
                    LogUtils.logVerbose("CommentViewModel", "refreshComment(), dataCallback nexid is ${page?.nextId ?: ""}")
                    setState(CommentPageUpdater(page))
                    dataCallback = true
                }
            } else {
                (memVal as CommentListResponse?)?.let { mem ->
                    LogUtils.logVerbose("CommentViewModel", "refreshComment(), dataCallback nexid is ${mem.nextId ?: ""}")
                    setState(CommentPageUpdater(mem))
                    dataCallback = true
                }
            }

            // cached data already shown and no network refresh wanted
            if (!policy.enabled && dataCallback) return@runCatching

            // The network is still asked whenever the policy is enabled or nothing came from
            // cache. On this path the result is always saved.
            requestCommentList(state, policy, true)
        }.onFailure { t ->
            LogUtils.logError("CommentViewModel", t.message.orEmpty())
            throw t
        }
    }.onFailure {
        // On this retry path, shouldSaveCache decides whether to save instead of saving always. If
        // the request throws again, state moves on through LoadFinishedReducer, the same reducer
        // used for a Failure result.
        val saveToCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, policy.cacheKey(), policy)
        runCatching {
            requestCommentList(state, policy, saveToCache)
        }.onFailure { t ->
            LogUtils.logError("CommentViewModel", t.message.orEmpty())
            setState(LoadFinishedReducer.instance)
        }
    }
}

/**
 * Requests page one of the book's comments and shows a valid result. When saveToCache is set, it
 * also writes that result as JSON under the policy's key in the default cache zone.
 */
private suspend fun CommentViewModel.requestCommentList(
    state: CommentState, policy: CommentCacheKey, saveToCache: Boolean
) {
    val key = policy.cacheKey()
    val zone = CacheZone.DEFAULT.zone
    val pageIndex = 0
    val pageKey = ""
    CacheStore.beforeRequest()
    val network = bookHttpService.getCommentList(
        CommentListRequest(bookId = state.topBook.bookId)
    )

    // valid network data overrides the cached page
    val page = (network as? ApiResult.Success)?.value?.data
    // A page that fails isValidValue is treated like a missing page: a Failure marks an error, and
    // anything else shows an empty list.
    if (page != null && policy.isValid(page)) {
        LogUtils.logVerbose("CommentViewModel", "refreshComment(), dataCallback nexid is ${page.nextId ?: ""}")
        setState(CommentPageUpdater(page))
        // With saveToCache false the page is still shown, but the stored JSON keeps the older
        // copy.
        if (saveToCache) {
            CacheStore.write(zone, key, JsonUtils.gson().toJson(page))
        }
        if (pageKey.isNotEmpty()) {
            CacheStore.savePage(pageIndex + 1, pageKey)
        }
        return
    }

    when (network) {
        is ApiResult.Failure -> {
            LogUtils.logError("CommentViewModel", network.error.toString())
            setState(LoadFinishedReducer.instance)
        }

        else -> {
            // no usable data: treat as empty page
            LogUtils.logVerbose("CommentViewModel", "refreshComment(), no data")
            // A null page clears the comments and leaves hasMore true with an empty nextId.
            setState(CommentPageUpdater(null))
        }
    }
}
