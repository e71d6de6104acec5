package com.teltavik.book.story.service

import result.ApiResult
import app.kvcache.CacheStore
import cache.keys.CachePolicy
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.base.share.manager.ShareManagerFactory
import com.teltavik.book.story.export.StoryService
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import storage.shouldSaveCache
import holder.DataHolder
import keys.ChoiceKeywordsKey
import app.book.api.ChoiceKeywordResult
import app.book.api.CommonListRequest
import network.ServiceCreator
import app.book.remote.BookApi
import kotlin.jvm.functions.Function0

/**
 * ARouter resolves this service by this path, so the string must stay the same as the one used for
 * lookup.
 */
@Route(path = "/book/service")
class BookServiceImpl : StoryService {

    companion object {
        @JvmField
        var initialized: Boolean = false
    }

    val shareManager by lazy(ShareManagerFactory(2))

    val bookApi: BookApi by ServiceCreator(BookApi::class.java)

    val dataHolder: DataHolder<String>

    /**
     * Delivers choice keywords through onResult, whose Boolean is true only for data from the
     * network. onError gets no details, and nothing is thrown to the caller.
     */
    override suspend fun getChoiceKeywords(
        onResult: (ChoiceKeywordResult?.(isFresh: Boolean) -> Unit)?,
        onError: (Function0<Unit>)?
    ) {
        // An entry under the non-refreshing key means there is nothing to load
        if (CacheStore.read(CacheZone.DEFAULT.zone, ChoiceKeywordsKey(false).key).isNotEmpty()) {
            return
        }

        val recommendKey = ChoiceKeywordsKey(true)

        runCatching {
            val cacheKey = recommendKey.key
            val zone = CacheZone.DEFAULT.zone
            val alwaysRefresh = recommendKey.alwaysRefresh
            val ignoreCache = recommendKey.ignoreCache
            LogUtils.debug(cacheKey)
            if (!ignoreCache) {
                val savedAt = CacheStore.prepare(cacheKey)
                if (savedAt != 0L && System.currentTimeMillis() - savedAt < 86400L) {
                    // The memory copy takes precedence over the stored JSON. If memory reports
                    // data but holds null, nothing is emitted and the request goes ahead.
                    val (hasMemoryData, memoryData) = CachePolicy.getMemoryCache()
                    var hasEmit = false
                    if (!hasMemoryData) {
                        val json = CacheStore.read(zone, cacheKey)
                        if (json.isNotEmpty()) {
                            val cached = JsonUtils.gson().fromJson<ChoiceKeywordResult>(
                                json,
                                object : TypeToken<ChoiceKeywordResult>() {}.type
                            )
                            // When alwaysRefresh is set, the caller may receive this cached result
                            // first and then the network result.
                            onResult?.invoke(cached, /*fromNetwork*/ false)
                            hasEmit = true
                        }
                    } else if (memoryData != null) {
                        onResult?.invoke(memoryData as ChoiceKeywordResult, /*fromNetwork*/ false)
                        hasEmit = true
                    }
                    // Cached data was delivered and no refresh is wanted
                    if (!alwaysRefresh && hasEmit) {
                        return@runCatching
                    }
                }
            }

            val saveCache = true
            val pageKey = ""
            val page = 0
            runCatching {
                CacheStore.beforeRequest()
                val result = bookApi.getChoiceKeywords(CommonListRequest(12, 5))
                // Only a success with non-null data that passes isValid is delivered and stored.
                // An invalid payload is never written to the cache.
                if (result is ApiResult.Success && result.value.data != null && recommendKey.isValid(result.value.data!!)) {
                    LogUtils.debug(result.value.toString())
                    onResult?.invoke(result.value.data, /*fromNetwork*/ true)
                    // In this branch saveCache is always true, so every valid response overwrites
                    // the cached JSON.
                    if (saveCache) {
                        val json = JsonUtils.gson().toJson(result.value.data!!)
                        CacheStore.write(zone, cacheKey, json)
                    }
                    // pageKey is empty here, so savePage never runs.
                    if (pageKey.isNotEmpty()) {
                        CacheStore.savePage(page + 1, pageKey)
                    }
                } else if (result is ApiResult.Failure) {
                    onError?.invoke()
                    LogUtils.debug(result.error.toString())
                } else {
                    // A success without usable data is reported as a null result rather than as an
                    // error.
                    onResult?.invoke(null, /*fromNetwork*/ true)
                }
            }.onFailure { e ->
                onError?.invoke()
                LogUtils.debug(e.message)
            }
        }.onFailure {
            // Loading failed: request once more, deciding separately whether to store the response
            val saveCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, recommendKey.key, recommendKey)
            val cacheKey = recommendKey.key
            val zone = CacheZone.DEFAULT.zone
            val pageKey = ""
            val page = 0
            runCatching {
                CacheStore.beforeRequest()
                val result = bookApi.getChoiceKeywords(CommonListRequest(12, 5))
                if (result is ApiResult.Success && result.value.data != null && recommendKey.isValid(result.value.data!!)) {
                    LogUtils.debug(result.value.toString())
                    onResult?.invoke(result.value.data, /*fromNetwork*/ true)
                    if (saveCache) {
                        val json = JsonUtils.gson().toJson(result.value.data!!)
                        CacheStore.write(zone, cacheKey, json)
                    }
                    if (pageKey.isNotEmpty()) {
                        CacheStore.savePage(page + 1, pageKey)
                    }
                } else if (result is ApiResult.Failure) {
                    onError?.invoke()
                    LogUtils.debug(result.error.toString())
                } else {
                    onResult?.invoke(null, /*fromNetwork*/ true)
                }
            }.onFailure { e ->
                onError?.invoke()
                LogUtils.debug(e.message)
            }
        }
    }
}
