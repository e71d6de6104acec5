package com.teltavik.book.story.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.base.share.manager.ShareManager
import com.teltavik.book.story.export.StoryService
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.coroutine.ThreadUtil
import com.evdetro.framework.core.utils.JsonUtils
import app.kvcache.CacheStore
import storage.shouldSaveCache
import androidx.lifecycle.MutableLiveData as CacheKey
import app.dratetix.AppStorageHolder
import app.book.api.BookRequest
import app.book.api.BooksByTagsRequest
import app.book.api.BooksResult
import network.ServiceCreator
import app.prefs.UserProfileProvider
import app.book.remote.BookApi
import request.CacheRequest
import result.ApiResult
import storage.AppSettings
import tags.ChoiceTagsCacheRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Route(
    path = "/book/service"
)
class BookServiceImpl : StoryService {
    private val shareManagerLazy = lazy(ShareManager(2))

    val bookApi: BookApi by ServiceCreator(BookApi::class.java)

    private val cache: CacheKey<String> = CacheKey("")

    override val keywordFlow: CacheKey<String>
        get() = cache

    override fun tryLoadBook(bookId: String) {
        // The load runs on the IO dispatcher in the app-wide scope, so it is not cancelled with
        // the caller.
        ThreadUtil.getGlobalScope().launch(Dispatchers.IO) {
            // Only one load runs at a time
            if (initialized) return@launch
            initialized =true
            try {
                val response = bookApi.getBookInfo(BookRequest(null, bookId, 7))
                if (response is ApiResult.Success) {
                    // The latest chapter's order becomes the last zero-based index, floored at 0.
                    // For example, 12 chapters give order 11, and 0 or a null count gives 0.
                    val book = response.value.data?.copy(
                        latestUpdateChapter = response.value.data?.latestUpdateChapter?.copy(order = ((response.value.data?.totalChapterCount ?: 0)-1).coerceAtLeast(0))
                    )
                    if (book != null) {
                        // A failed save is dropped so that it does not reach the outer catch.
                        runCatching { AppStorageHolder.bookDao().insertTelraLio(book) }
                    }
                }
            } catch (e: Exception) {
                // A failed load is ignored
            } finally {
                // Resetting in finally lets the next call load again, even after a failure.
                initialized =false
            }
        }
    }

    override fun clearHistory() {
        UserProfileProvider.historyCleared = true
        // Last-read history is replaced with an empty TelraLio.
        AppSettings().lastReadBook = TelraLio("", "")
    }

    override suspend fun getBooksByChoiceTags(
        request: List<String>,
        success: ((BooksResult?, Boolean) -> Unit)?,
        failed: (() -> Unit)?

    ) {
        // With no tags, an empty result is reported as fresh and no request is made.
        if (request.isEmpty()) {
            success?.invoke(BooksResult("", "", false, emptyList(), 0L), true)
            return
        }

        val sImpl = CacheStore
        val tagsRequest = ChoiceTagsCacheRequest(true)
        val cacheRequest: CacheRequest = tagsRequest

        runCatching {
            val key = cacheRequest.cacheKey()
            val profile = CacheZone.DEFAULT
            val region = profile.zone
            val alwaysRefresh = tagsRequest.alwaysRefresh
            val ignoreCache = tagsRequest.ignoreCache

            if (!ignoreCache) {
                val savedAt = sImpl.time(key)
                // A zero time means nothing is stored for the key, so the network is used.
                if (savedAt != 0L &&
                    System.currentTimeMillis() - savedAt < 86400L
                ) {
                    val memory = CacheRequest.memoryCache()
                    var hit = false
                    // When the memory cache has nothing, the stored JSON is read instead. An empty
                    // string counts as a miss.
                    if (!memory.first) {
                        val json = sImpl.load(region, key)
                        if (json.isNotEmpty()) {
                            val cached = JsonUtils.gson().fromJson<BooksResult>(
                                json,
                                LatestBooksTypeReference().type
                            )
                            // The second argument is false for cached data and true for data just
                            // fetched.
                            success?.invoke(cached, false)
                            hit = true
                        }
                    } else {
                        memory.second?.let { l ->
                            success?.invoke(l as BooksResult, false)
                            hit = true
                        }
                    }
                    // A fresh cached result is enough unless a refresh is always required
                    if (!alwaysRefresh && hit) return@runCatching
                }
            }

            val saveKey = cacheRequest.cacheKey()
            val saveRegion = profile.zone
            val pageKey = ""
            val page = 0
            val saveCache = true
            runCatching {
                // The store is cleared before the request, so stored data stays cleared even if
                // the request fails.
                sImpl.clear()
                val cacheSelect = BooksByTagsRequest(10, UserProfileProvider().selectedChannel.gender, UserProfileProvider().selectedChannel.tags, UserProfileProvider().selectedTags.tags, 11)
                val response = bookApi.getBooksByChoiceTag(cacheSelect)
                val data = (response as? ApiResult.Success)?.value?.data
                // Only non-null data that passes isValid is delivered and saved. An API error
                // calls failed, and any other outcome reports success with null.
                if (data != null && cacheRequest.isValid(data)) {
                    success?.invoke(data, true)
                    if (saveCache) {
                        val json = JsonUtils.gson().toJson(data)
                        sImpl.save(saveRegion, saveKey, json)
                    }
                    if (pageKey.isNotEmpty()) {
                        sImpl.savePage(page + 1, pageKey)
                    }
                } else if (response is ApiResult.Failure) {
                    failed?.invoke()
                } else {
                    success?.invoke(null, true)
                }
            }.onFailure {
                // Exceptions from the request or the save are reported through failed and are not
                // rethrown.
                failed?.invoke()
            }
        }.onFailure {
            // The cache step failed: request the books from the network again
            val store = CacheStore
            val profile = CacheZone.DEFAULT
            // In this path, shouldSaveCache decides whether the result is saved, instead of always
            // saving.
            val saveCache = shouldSaveCache(profile, store, cacheRequest.cacheKey(), cacheRequest)
            val saveKey = cacheRequest.cacheKey()
            val saveRegion = profile.zone
            val pageKey = ""
            val page = 0
            runCatching {
                sImpl.clear()
                val cacheSelect = BooksByTagsRequest(10, UserProfileProvider().selectedChannel.gender, UserProfileProvider().selectedChannel.tags, UserProfileProvider().selectedTags.tags, 11)
                val response = bookApi.getBooksByChoiceTag(cacheSelect)
                val data = (response as? ApiResult.Success)?.value?.data
                if (data != null && cacheRequest.isValid(data)) {
                    success?.invoke(data, true)
                    if (saveCache) {
                        val json = JsonUtils.gson().toJson(data)
                        store.save(saveRegion, saveKey, json)
                    }
                    if (pageKey.isNotEmpty()) {
                        store.savePage(page + 1, pageKey)
                    }
                } else if (response is ApiResult.Failure) {
                    failed?.invoke()
                } else {
                    success?.invoke(null, true)
                }
            }.onFailure {
                failed?.invoke()
            }
        }
    }

    /**
     * The flag lives in the companion, so it is shared by every instance of the service.
     */
    companion object {
        /** True while [tryLoadBook] is loading a book. */
        @JvmField
        var initialized = false
    }
}
