package com.teltavik.book.story.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import app.book.remote.BookApi
import app.book.api.BookRequest2
import result.ApiResult
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.StoryService
import com.teltavik.book.story.list.BookListHelper
import com.evdetro.framework.core.utils.JsonUtils
import network.ServiceCreator as ServiceDelegate
import androidx.lifecycle.MutableLiveData as CacheKey
import app.kvcache.CacheStore
import cache.keys.CachePolicy
import storage.shouldSaveCache
import network.ServiceCreator
import config.HomeMayLikeBooksConfig
import app.book.remote.BookHttpService
import app.prefs.UserProfileProvider

/**
 * Registered with ARouter under this path so callers can look up StoryService by route.
 */
@Route(path = "/book/service")
class BookServiceImpl : StoryService {

    companion object {
        @JvmField
        var cacheEnabled = false

        @JvmField
        var initialized = false
    }

    private val bookApi by lazy { ServiceCreator.create(BookApi::class.java) }
    val bookHttpService: BookHttpService by ServiceDelegate(BookHttpService::class.java)

    // 只创建，不读取
    private val bookListHelper by lazy { BookListHelper() }
    val cache: CacheKey<String> = CacheKey()

    suspend fun getMayLikeBooks(append: Boolean) {
        val config = HomeMayLikeBooksConfig(append, true)

        // 通用缓存处理逻辑
        val firstAttempt = runCatching {
            val cacheStrategy = config.cacheKey()
            val cacheZone = CacheZone.DEFAULT
            val cacheGroup = cacheZone.zone
            if (!config.forceRefresh) {
                CacheStore.prepare(cacheStrategy)
                val memoryEntry = CachePolicy.getMemoryCache()
                var hasCache = false
                // memoryEntry.first selects the source: when false, the stored JSON is read; when
                // true, a non-null second counts as cached data.
                if (!memoryEntry.first) {
                    val storedData = CacheStore.read(cacheGroup, cacheStrategy)
                    if (storedData.isNotEmpty()) {
                        val type = object : TypeToken<Any>() {}.type
                        // The parsed result is discarded; the parse only checks that the stored
                        // string is valid JSON, and a throw sends control to the retry path.
                        JsonUtils.gson().fromJson<Any>(storedData, type)
                        hasCache = true
                    }
                } else if (memoryEntry.second != null) {
                    hasCache = true
                }
                // 已有缓存且配置未启用时，不再请求接口
                if (!config.enabled && hasCache) {
                    // Leaving runCatching here counts as success, so the stored value is served
                    // and neither the request nor the retry below runs.
                    return@runCatching
                }
            }
            // API 调用
            executeApiCall(config, true, config.cacheKey(), cacheZone.zone)
        }
        // executeApiCall wraps its own work in runCatching, so failures in the request itself
        // don't reach here; only errors from the cache checks above trigger the retry.
        if (firstAttempt.isSuccess) {
            return
        }

        // 出错后重新判断是否写缓存，再请求一次
        val cacheStrategy = config.cacheKey()
        val cacheZone = CacheZone.DEFAULT
        // On the retry, the decision to write the cache comes from shouldSaveCache instead of always
        // being true.
        val shouldCache = shouldSaveCache(cacheZone, CacheStore, cacheStrategy, config)
        executeApiCall(config, shouldCache, config.cacheKey(), cacheZone.zone)
    }

    /**
     * 执行API调用逻辑
     */
    private suspend fun executeApiCall(
        config: CachePolicy,
        shouldCache: Boolean,
        cacheStrategy: String,
        cacheGroup: String
    ) {
        // 本次请求没有分页键
        val nextPage = ""
        val page = 0
        runCatching {
            CacheStore.beforeRequest()
            val bookRequest = BookRequest2(
                pageSize = 10,
                gender = UserProfileProvider().selectedChannel.gender,
                interestTags = UserProfileProvider().selectedChannel.tags
            )

            val response = bookHttpService.getMayLikeBooks(bookRequest)

            if (response is ApiResult.Success && response.value.data != null) {
                val items = response.value.data!!
                // The cache is only written when the config accepts the returned items, so an
                // empty result never replaces stored data.
                if (config.isValid(items)) {
                    if (shouldCache) {
                        CacheStore.write(cacheGroup, cacheStrategy, JsonUtils.gson().toJson(items))
                    }
                    // nextPage is always empty here, so savePage never runs in this method.
                    if (nextPage.isNotEmpty()) {
                        CacheStore.savePage(page + 1, nextPage)
                    }
                }
            }
        }
    }

}
