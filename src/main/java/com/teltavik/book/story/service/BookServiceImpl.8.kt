package com.teltavik.book.story.service

import androidx.appcompat.widget.i_2
import app.book.remote.BookApi
import app.kvcache.CacheStore
import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.StoryService
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import storage.shouldSaveCache
import network.ServiceCreator
import app.book.api.BookRequest
import app.book.api.BookRequest2
import app.book.api.BooksResult
import options.CacheOptions
import cache.keys.CachePolicy
import result.ApiResult
import storage.TelraLioStorage

@Route(path = "/book/service")
class BookServiceImpl : StoryService {

    val bookApi: BookApi by ServiceCreator(BookApi::class.java)

    override suspend fun loadBook(identityCode: String) {
        try {
            val result = bookApi.getBookInfo(BookRequest(bookCode = identityCode))
            if (result is ApiResult.Success) {
                val latest = result.value.data?.latestUpdateChapter
                result.value.data?.copy(
                    latestUpdateChapter = latest?.copy(
                        totalChapter = (i_2.p(result.value.data?.totalChapterCount) - 1).coerceAtLeast(0)
                    )
                )?.let {
                    // A storage failure is swallowed here so it cannot undo a successful fetch.
                    runCatching { TelraLioStorage.getInstance().apply { save(it) } }
                }
            }
        } catch (e: Exception) {
            // Any failure, network or parsing, leaves the stored book untouched and returns
            // without reporting.
            return
        }
    }

    override suspend fun getGarnoTro(
        isForceFetch: Boolean,
        onSuccess: ((data: BooksResult?, isFromNetwork: Boolean) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        val policy = CacheOptions(isForceFetch = isForceFetch, needCheckData = true)
        runCatching {
            val cacheDisk = policy.cacheKey()
            val cacheZone = CacheZone.DEFAULT.zone
            // needCheckData is set to true above, so this cache-read branch is skipped and every
            // call goes to the network.
            if (!policy.needCheckData) {
                CacheStore.prepare(cacheDisk)
                val memory = CachePolicy.getMemoryCache()
                var hit = false
                // A miss in the memory lookup falls back to the disk copy; an empty string there
                // counts as no cache.
                if (!memory.first) {
                    val cached = CacheStore.read(cacheZone, cacheDisk)
                    if (cached.isNotEmpty()) {
                        val parsed = JsonUtils.gson().fromJson(cached, BookListTypeReference().type) as BooksResult?
                        onSuccess?.invoke(parsed, false)
                        hit = true
                    }
                } else {
                    memory.second?.let { data ->
                        onSuccess?.invoke(data as BooksResult?, false)
                        hit = true
                    }
                }
                // Cached data was delivered; only go to the network when a refresh is forced
                if (!policy.isForceFetch && hit) return@runCatching
            }
            val diskKey = policy.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            val pageKey = ""
            val pageIndex = 0
            val saveCache = true
            runCatching {
                // The store is reset before each network request, so an exception thrown later
                // leaves it already reset.
                CacheStore.beforeRequest()
                val network = bookApi.getTopBooks(BookRequest2())
                when (network) {
                    is ApiResult.Success -> {
                        val payload = network.value.data
                        // A null payload or one rejected by checkData is still reported as a
                        // network success with null data, and nothing is written to the cache.
                        if (payload == null || !policy.checkData(payload)) {
                            onSuccess?.invoke(null, true)
                        } else {
                            onSuccess?.invoke(payload, true)
                            if (saveCache) {
                                val json = JsonUtils.gson().toJson(payload)
                                CacheStore.write(zone, diskKey, json!!)
                            }
                            // pageKey is empty on this path, so no page index is recorded.
                            if (pageKey.isNotEmpty()) {
                                CacheStore.savePage(pageIndex + 1, pageKey)
                            }
                        }
                    }

                    is ApiResult.Failure -> {
                        onError?.invoke()
                        LogUtils.loge("Load hot picks failed · ${network.error}")
                    }
                }
            }.onFailure { e ->
                onError?.invoke()
                LogUtils.loge("Load hot picks error · ${e.message}")
            }
        }.onFailure {
            // Reading the cache failed: request the data from the network again
            val cacheDisk = policy.cacheKey()
            // Unlike the main path, this retry decides whether to write the cache through
            // shouldSaveCache instead of always saving.
            val saveCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, cacheDisk, policy)
            val diskKey = policy.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            val pageKey = ""
            val pageIndex = 0
            runCatching {
                CacheStore.beforeRequest()
                val network = bookApi.getTopBooks(BookRequest2())
                when (network) {
                    is ApiResult.Success -> {
                        val payload = network.value.data
                        if (payload == null || !policy.checkData(payload)) {
                            onSuccess?.invoke(null, true)
                        } else {
                            onSuccess?.invoke(payload, true)
                            if (saveCache) {
                                val json = JsonUtils.gson().toJson(payload)
                                CacheStore.write(zone, diskKey, json!!)
                            }
                            if (pageKey.isNotEmpty()) {
                                CacheStore.savePage(pageIndex + 1, pageKey)
                            }
                        }
                    }

                    is ApiResult.Failure -> {
                        onError?.invoke()
                        LogUtils.loge("Load hot picks failed · ${network.error}")
                    }
                }
            }.onFailure { e ->
                onError?.invoke()
                LogUtils.loge("Load hot picks error · ${e.message}")
            }
        }
    }
}
