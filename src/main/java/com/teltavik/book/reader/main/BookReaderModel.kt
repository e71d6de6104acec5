package com.teltavik.book.reader.main

import app.book.api.BookRelatedRequest
import app.book.api.BooksResult
import app.kvcache.CacheStore
import com.airbnb.mvrx.MavericksViewModel
import com.google.gson.reflect.TypeToken
import com.teltavik.book.base.network.cache.CacheZone
import com.evdetro.framework.core.utils.JsonUtils
import config.HomeMayLikeBooksConfig
import storage.shouldSaveCache
import kotlinx.coroutines.launch
import result.ApiResult
import cache.keys.CachePolicy
import app.book.remote.BookHttpService
import app.prefs.UserProfileProvider

class BookReaderModel(
    initialState: BookReaderState,
    private val bookHttpService2: BookHttpService
) : MavericksViewModel<BookReaderState>(initialState) {

    /**
     * Shows cached related books first when config.visible is false, then requests fresh ones
     * unless the cache was usable and config.enabled is false.
     */
    fun getBookRelated(bookId: String) {
        viewModelScope.launch {
            val config = HomeMayLikeBooksConfig()

            runCatching {
                val cacheKey = config.cacheKey()
                val cacheZone = CacheZone.DEFAULT.getZone()

                if (!config.visible) {
                    CacheStore.prepare(cacheKey)

                    val (isForceRefresh, forceCache) = CachePolicy.getMemoryCache()
                    val hasValidCache: Boolean

                    // When the memory policy forces a refresh, only the in-memory value is used
                    // and the on-disk JSON is not read.
                    if (isForceRefresh) {
                        val cached = forceCache as BooksResult?
                        if (cached != null) {
                            setState { copy(relatedBooks = cached) }
                            hasValidCache = true
                        } else {
                            hasValidCache = false
                        }
                    } else {
                        val cachedJson = CacheStore.read(cacheZone, cacheKey)
                        // An empty string means nothing is cached, so hasValidCache stays false
                        // and the request always runs.
                        if (cachedJson.isNotEmpty()) {
                            val cachedResult = JsonUtils.gson().fromJson<BooksResult>(
                                cachedJson,
                                object : TypeToken<BooksResult>() {}.type
                            ) as BooksResult
                            setState { copy(relatedBooks = cachedResult) }
                            hasValidCache = true
                        } else {
                            hasValidCache = false
                        }
                    }

                    if (!config.enabled && hasValidCache) {
                        // Returns only from the outer runCatching, so the network request is
                        // skipped when cached books were shown and config.enabled is false.
                        return@runCatching
                    }
                }

                val finalCacheKey = config.cacheKey()
                val finalCacheZone = CacheZone.DEFAULT.getZone()

                // The inner runCatching keeps request failures here from reaching the outer
                // onFailure, so the retry path runs only when the cache lookup itself throws.
                runCatching {
                    requestBookRelated(bookId, config, finalCacheZone, finalCacheKey, true)
                }
            }.onFailure {
                // The cache lookup failed: check the cache again and request once more
                val saveCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, config.cacheKey(), config)
                val retryCacheKey = config.cacheKey()
                val retryCacheZone = CacheZone.DEFAULT.getZone()

                runCatching {
                    requestBookRelated(bookId, config, retryCacheZone, retryCacheKey, saveCache)
                }
            }
        }
    }

    private suspend fun requestBookRelated(
        bookId: String,
        config: HomeMayLikeBooksConfig,
        cacheZone: String,
        cacheKey: String,
        saveCache: Boolean
    ) {
        // Called before every request, on both the main and the retry path.
        CacheStore.beforeRequest()

        val networkResult = bookHttpService2.getRelatedBooks(
            BookRelatedRequest(
                bookId = bookId,
                gender = UserProfileProvider().selectedChannel.gender,
                tags = UserProfileProvider().selectedChannel.tags,
                version = 4
            )
        )

        if (networkResult is ApiResult.Success &&
            networkResult.value.data != null &&
            config.isValid(networkResult.value.data!!)
        ) {
            val result = networkResult.value.data as BooksResult
            setState { copy(relatedBooks = result) }

            if (saveCache) {
                val jsonData = JsonUtils.gson().toJson(networkResult.value.data!!)!!
                CacheStore.write(cacheZone, cacheKey, jsonData)
            }
        } else if (networkResult !is ApiResult.Failure) {
            setState { copy(relatedBooks = null) }
        }
    }

    private suspend fun onPageChangeCoroutine() {
    }
}
