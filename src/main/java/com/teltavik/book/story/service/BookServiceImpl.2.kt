package com.teltavik.book.story.service

import result.ApiResult
import app.kvcache.CacheStore
import category.FetchTopCategories
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.base.share.manager.ShareManager
import com.teltavik.book.story.export.StoryService
import com.evdetro.framework.core.utils.JsonUtils
import storage.shouldSaveCache
import latest.FetchNewLatestUpdateBooks
import model.BookRequest
import network.ServiceCreator
import cache.keys.CachePolicy
import app.book.remote.BookApi
import androidx.lifecycle.MutableLiveData as CacheKey
import java.util.Objects

/**
 * Registered under this route path so it can be looked up as the StoryService implementation. Each
 * fetch method writes results into CacheStore rather than returning them.
 */
@Route(path = "/book/service")
class BookServiceImpl : StoryService {
    @JvmField
    val lazyValue = lazy(ShareManager(2))

    @JvmField
    val bookApi = ServiceCreator(BookApi::class.java)

    @JvmField
    val cache: CacheKey<String>

    /**
     * Refreshes the latest-update book list in the DEFAULT cache zone. It returns nothing: callers
     * only see the effect on CacheStore, and every error is absorbed inside.
     */
    suspend fun getNewLatestUpdateBooks(forceRefresh: Boolean) {
        val policy = FetchNewLatestUpdateBooks(forceRefresh, true)
        runCatching {
            val key = policy.getCacheKey()
            val zone = CacheZone.DEFAULT.zone
            val enabled = policy.forceRefresh
            // When visible is true, the whole cache check is skipped and the method always goes to
            // the network.
            val shouldRefresh = policy.visible

            // Use the cached copy unless the policy skips the cache or a refresh is forced
            if (!shouldRefresh) {
                CacheStore.prepare(key)
                val memoryCache = CachePolicy.getMemoryCache()
                var validCachedData = false
                // When the first flag of the memory pair is false, the disk copy for this zone and
                // key is checked. Otherwise only a non-null second value counts as cached.
                if (!memoryCache.first) {
                    val cachedJson = CacheStore.read(zone, key)
                    if (cachedJson.isNotEmpty()) {
                        // The parsed value is discarded, but a parse exception leaves this block
                        // and runs the onFailure fallback below, so a corrupt cached string leads
                        // to a fresh fetch instead of counting as valid data.
                        JsonUtils.gson().fromJson(cachedJson, LatestUpdateBooksTypeToken().type)
                        validCachedData = true
                    }
                } else if (memoryCache.second != null) {
                    validCachedData = true
                }
                // This returns only from the outer runCatching, which skips the network fetch.
                // Data counts as cached only when a refresh is not forced and either the memory
                // pair holds a non-null value or the stored string is non-empty and parses.
                if (!enabled && validCachedData) return@runCatching
            }

            val valueKey = policy.getCacheKey()
            val valueKeyPath = CacheZone.DEFAULT.zone
            val versionKey = ""
            val currentSchemaVersion = 0
            val saveCache = true
            // This inner runCatching absorbs network and serialization errors. Because of that,
            // only failures in the cache-check steps above reach the outer onFailure; a failed
            // fetch never triggers the second attempt.
            runCatching {
                CacheStore.beforeRequest()
                val result = getBookApi().getBookList(BookRequest())
                // The payload is stored only when the call succeeded, carries non-null data and
                // passes the policy's own check. A Failure or an empty payload leaves the stored
                // copy unchanged.
                if (result is ApiResult.Success && result.value.data != null
                    && policy.isValid(result.value.data!!)
                ) {
                    if (saveCache) {
                        val dataJson = JsonUtils.gson().toJson(result.value.data!!)!!
                        CacheStore.write(valueKeyPath, valueKey, dataJson)
                    }
                    if (versionKey.isNotEmpty()) {
                        CacheStore.savePage(currentSchemaVersion + 1, versionKey)
                    }
                } else if (result is ApiResult.Failure) {
                    Objects.toString(result.error)
                }
            }.onFailure { exception ->
                exception.message
            }
        }.onFailure {
            // Fetch again, letting the cache helper decide whether the result is stored
            val key = policy.getCacheKey()
            // Unlike the primary path, where saving is always on, here the helper decides whether
            // the refetched payload overwrites the store.
            val saveCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, key, policy)
            val valueKey = policy.getCacheKey()
            val valueKeyPath = CacheZone.DEFAULT.zone
            val versionKey = ""
            val currentSchemaVersion = 0
            runCatching {
                CacheStore.beforeRequest()
                val result = getBookApi().getBookList(BookRequest())
                if (result is ApiResult.Success && result.value.data != null
                    && policy.isValid(result.value.data!!)
                ) {
                    if (saveCache) {
                        val dataJson = JsonUtils.gson().toJson(result.value.data!!)!!
                        CacheStore.write(valueKeyPath, valueKey, dataJson)
                    }
                    if (versionKey.isNotEmpty()) {
                        CacheStore.savePage(currentSchemaVersion + 1, versionKey)
                    }
                } else if (result is ApiResult.Failure) {
                    Objects.toString(result.error)
                }
            }.onFailure { exception ->
                exception.message
            }
        }
    }

    /**
     * Same flow as getNewLatestUpdateBooks, applied to top categories. It uses the
     * FetchTopCategories policy and key, and its own type token for the parse check.
     */
    suspend fun getTopCategories(forceRefresh: Boolean) {
        val policy = FetchTopCategories(forceRefresh, true)
        runCatching {
            val key = policy.getCacheKey()
            val zone = CacheZone.DEFAULT.zone
            val enabled = policy.forceRefresh
            val shouldRefresh = policy.visible

            // Use the cached copy unless the policy skips the cache or a refresh is forced
            if (!shouldRefresh) {
                CacheStore.prepare(key)
                val memoryCache = CachePolicy.getMemoryCache()
                var validCachedData = false
                if (!memoryCache.first) {
                    val cachedJson = CacheStore.read(zone, key)
                    if (cachedJson.isNotEmpty()) {
                        // As in the book-list path, a parse exception here sends control to the
                        // fallback fetch below.
                        JsonUtils.gson().fromJson(cachedJson, TopCategoriesTypeToken().type)
                        validCachedData = true
                    }
                } else if (memoryCache.second != null) {
                    validCachedData = true
                }
                // This skips the fetch only for the outer block. The method still ends normally
                // with no value.
                if (!enabled && validCachedData) return@runCatching
            }

            val valueKey = policy.getCacheKey()
            val valueKeyPath = CacheZone.DEFAULT.zone
            val versionKey = ""
            val currentSchemaVersion = 0
            val saveCache = true
            runCatching {
                CacheStore.beforeRequest()
                val result = getBookApi().getTopCategories()
                if (result is ApiResult.Success && result.value.data != null
                    && policy.isValid(result.value.data!!)
                ) {
                    if (saveCache) {
                        val dataJson = JsonUtils.gson().toJson(result.value.data!!)!!
                        CacheStore.write(valueKeyPath, valueKey, dataJson)
                    }
                    if (versionKey.isNotEmpty()) {
                        CacheStore.savePage(currentSchemaVersion + 1, versionKey)
                    }
                } else if (result is ApiResult.Failure) {
                    Objects.toString(result.error)
                }
            }.onFailure { exception ->
                exception.message
            }
        }.onFailure {
            // Fetch again, letting the cache helper decide whether the result is stored
            val key = policy.getCacheKey()
            val saveCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, key, policy)
            val valueKey = policy.getCacheKey()
            val valueKeyPath = CacheZone.DEFAULT.zone
            val versionKey = ""
            val currentSchemaVersion = 0
            runCatching {
                CacheStore.beforeRequest()
                val result = getBookApi().getTopCategories()
                if (result is ApiResult.Success && result.value.data != null
                    && policy.isValid(result.value.data!!)
                ) {
                    if (saveCache) {
                        val dataJson = JsonUtils.gson().toJson(result.value.data!!)!!
                        CacheStore.write(valueKeyPath, valueKey, dataJson)
                    }
                    if (versionKey.isNotEmpty()) {
                        CacheStore.savePage(currentSchemaVersion + 1, versionKey)
                    }
                } else if (result is ApiResult.Failure) {
                    Objects.toString(result.error)
                }
            }.onFailure { exception ->
                exception.message
            }
        }
    }

    companion object {
        @JvmField
        var initialized = false
    }
}
