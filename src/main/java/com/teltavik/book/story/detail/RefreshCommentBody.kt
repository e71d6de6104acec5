/*
 * Loads the book's comments for the detail screen, first from the memory cache or persistent cache
 * and then from the network when the key demands it or the cache had nothing. Each loaded response
 * becomes state through CommentStateUpdater, and commentContent is set to its next id. Failures
 * map to CommentStateReset. Successful network data is written back to the cache when saveCache
 * allows, and refreshComment wraps the whole sequence as a coroutine block.
 */
package com.teltavik.book.story.detail

import app.book.api.CommentListRequest
import kotlinx.coroutines.CoroutineScope
import app.book.api.CommentListResponse
import result.ApiResult
import bookcomment.CommentCacheKey
import cache.keys.CachePolicy
import storage.shouldSaveCache
import com.teltavik.book.base.network.cache.CacheZone
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import app.kvcache.CacheStore

private const val TAG = "BookDetailViewModel"

/**
 * These accessors are internal so that CommentStateUpdater can read the response without touching
 * its fields directly.
 */
internal fun CommentListResponse.getComments() = list

internal fun CommentListResponse.getNextId(): String? = nextId

internal fun CommentListResponse.getBookCommentNum() = bookCommentNum

/**
 * Shows cached data first so the screen fills quickly, then lets the network result replace it
 * through a second setState.
 */
internal suspend fun BookDetailViewModel.refreshCommentBody(bookId: String) {
    val commentCacheKey = CommentCacheKey(bookId)
    val cacheZone = CacheZone.DEFAULT

    // 先读缓存，没有缓存或需要强制刷新时再请求网络
    runCatching {
        val cacheKey = commentCacheKey.cacheKey()
        val zone = cacheZone.zone
        val alwaysRefresh = commentCacheKey.alwaysRefresh
        CacheStore.prepare(cacheKey)
        val memoryCache = CachePolicy.getMemoryCache()
        var fromCache = false
        // The pair's first value reports a memory hit, and its second value is the cached
        // response. On a miss, only a non-empty persisted JSON string counts as a cache hit.
        if (!memoryCache.first) {
            val json = CacheStore.read(zone, cacheKey)
            if (json.isNotEmpty()) {
                val data = JsonUtils.gson().fromJson<CommentListResponse?>(json, CommentListTypeToken().type)
                LogUtils.debug("BookDetailViewModel testcomment", "${data?.getComments()}")
                setState(CommentStateUpdater(data, false))
                // commentContent holds the cursor for the next page and falls back to empty when
                // the response has none.
                commentContent = data?.getNextId() ?: ""
                fromCache = true
            }
        } else {
            (memoryCache.second as CommentListResponse?)?.let { data ->
                LogUtils.debug("BookDetailViewModel testcomment", "${data.getComments()}")
                setState(CommentStateUpdater(data, false))
                commentContent = data.getNextId() ?: ""
                fromCache = true
            }
        }
        // For example, a cache hit whose key has alwaysRefresh set to false skips the network
        // request. A miss, or alwaysRefresh set to true, always triggers it.
        if (alwaysRefresh || !fromCache) {
            requestCommentList(bookId, commentCacheKey, commentCacheKey.cacheKey(), cacheZone.zone, true)
        }
    }.onFailure {
        // 第一次失败时重新请求一次
        val cacheKey = commentCacheKey.cacheKey()
        // On failure the cache is written only when shouldSaveCache allows, unlike the normal path,
        // which always saves.
        val saveCache = shouldSaveCache(cacheZone, CacheStore, cacheKey, commentCacheKey)
        requestCommentList(bookId, commentCacheKey, commentCacheKey.cacheKey(), cacheZone.zone, saveCache)
    }
}

/**
 * Maps a request to exactly one state change: valid data, an API failure, a thrown exception, or
 * an empty result.
 */
private suspend fun BookDetailViewModel.requestCommentList(
    bookId: String,
    commentCacheKey: CommentCacheKey,
    cacheKey: String,
    zone: String,
    saveCache: Boolean
) {
    // 评论列表没有分页键，页码不会被保存
    val pageKey = ""
    val page = 0
    runCatching {
        CacheStore.beforeRequest()
        val result = bookService.getCommentList(CommentListRequest(bookId = bookId))
        val data = if (result is ApiResult.Success) result.value.data else null
        // Data is applied only from a Success whose data is non-null and accepted by the key's
        // isValid check. Invalid data does not overwrite the cache.
        if (data != null && commentCacheKey.isValid(data)) {
            LogUtils.debug("BookDetailViewModel testcomment", "${data.getComments()}")
            setState(CommentStateUpdater(data, true))
            commentContent = data.getNextId() ?: ""
            if (saveCache) {
                CacheStore.write(
                    zone,
                    cacheKey,
                    JsonUtils.gson().toJson(data),
                )
            }
            if (pageKey.isNotEmpty()) {
                CacheStore.savePage(page + 1, pageKey)
            }
        } else if (result is ApiResult.Failure) {
            setState(CommentStateReset)
            LogUtils.debug(TAG, "${result.error}")
        } else {
            // A Success with null or rejected data clears the comments, sets the count to 0 and
            // clears the cursor, without flagging an error.
            setState(CommentStateUpdater(null, true))
            commentContent = ""
        }
    }.onFailure {
        // Exceptions thrown by the service call or the cache write also end in the error state, so
        // the request flag never stays set.
        setState(CommentStateReset)
        LogUtils.debug(TAG, it.message ?: "")
    }
}

/** The comment refresh of [viewModel] as a coroutine block, for the view model's request launcher. */
internal fun refreshComment(bookId: String, viewModel: BookDetailViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.refreshCommentBody(bookId) }
