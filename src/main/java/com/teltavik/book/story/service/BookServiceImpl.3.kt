package com.teltavik.book.story.service

import app.book.remote.BookApi
import result.ApiResult
import app.kvcache.CacheStore
import androidx.lifecycle.MutableLiveData as CacheKey
import cache.keys.CachePolicy
import cacheutil.shouldWriteCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.base.share.manager.ShareManager
import com.teltavik.book.story.export.StoryService
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import app.book.api.CommonBookRequest
import app.book.api.CommonBookResult
import config.WeeklyRanksConfig
import network.ServiceCreator
import app.prefs.UserProfileProvider

@Route(path = "/book/service")
class BookServiceImpl : StoryService {

    companion object {
        @JvmField
        var initialized = false
    }

    private val shareManager by lazy(ShareManager(2))

    val bookApi: BookApi by ServiceCreator(BookApi::class.java)

    val cache: CacheKey<String>

    /**
     * 拉取本周榜单数据
     */
    override suspend fun getWeeklyRanks(
        success: ((CommonBookResult?, Boolean) -> Unit)?,
        failure: (() -> Unit)?
    ) {
        val context = WeeklyRanksConfig(true)
        val outcome: Result<Unit> = runCatching {
            val key = context.cacheKey()
            val zone = CacheZone.DEFAULT
            val zoneName = zone.zone
            val isWeek = context.isWeekly
            val isToday = context.isDaily
            LogUtils.d("getWeeklyRanks key=$key")
            // Configs with isDaily true skip both caches and always go to the network.
            if (!isToday) {
                val lastUpdate = CacheStore.prepare(key)
                // A last-update value of 0 means the key was never written. The age is compared in
                // milliseconds, so 86400 allows entries written within the last 86.4 seconds.
                if (lastUpdate != 0L && System.currentTimeMillis() - lastUpdate < 86400L) {
                    val memory = CachePolicy.getMemoryCache()
                    var hit = false
                    if (!memory.first) {
                        val diskJson = CacheStore.read(zoneName, key)
                        if (diskJson.isNotEmpty()) {
                            val diskData =
                                JsonUtils.gson().fromJson<CommonBookResult>(
                                    diskJson,
                                    object : TypeToken<CommonBookResult>() {}.type
                                )
                            // The false flag marks cached data. The network path later reports
                            // true, so a caller can receive success twice: first from cache, then
                            // fresh.
                            success?.invoke(diskData, false)
                            hit = true
                        }
                    } else {
                        val cached = memory.second
                        if (cached != null) {
                            // If the memory entry is not a CommonBookResult, the cast throws, and
                            // the retry path below runs.
                            success?.invoke(cached as CommonBookResult, false)
                            hit = true
                        }
                    }
                    // 命中缓存且无需刷新时不再请求网络
                    if (!isWeek && hit) {
                        // runCatching is inline, so this return exits getWeeklyRanks itself. No
                        // network call and no retry follow. For a weekly config (isWeek true), the
                        // network request still runs after a cache hit.
                        return
                    }
                }
            }

            // 后续走网络
            val keyOnWrite = context.cacheKey()
            val zoneOnWrite = zone.zone
            val shouldSave = true
            val pageKey = ""
            val page = 0
            runCatching {
                // The cache store is prepared before the request, so the write after a successful
                // response has a ready store.
                CacheStore.beforeRequest()
                val response = bookApi.getWeeklyRanks(
                    CommonBookRequest(UserProfileProvider().selectedChannel.gender)
                )
                if (response is ApiResult.Success && response.value.data != null
                    && context.isValid(response.value.data!!)
                ) {
                    LogUtils.d("getWeeklyRanks success")
                    success?.invoke(response.value.data, true)
                    if (shouldSave) {
                        val jsonStr = JsonUtils.gson().toJson(response.value.data!!)
                        CacheStore.write(zoneOnWrite, keyOnWrite, jsonStr)
                    }
                    // pageKey is the empty string here, so the page index is never saved on this
                    // path.
                    if (pageKey.isNotEmpty()) {
                        CacheStore.savePage(page + 1, pageKey)
                    }
                } else if (response is ApiResult.Failure) {
                    failure?.invoke()
                    LogUtils.d("getWeeklyRanks failure: ${response.error}")
                } else {
                    // A Success with null or invalid data is still reported as success, with null
                    // data, not as failure.
                    success?.invoke(null, true)
                }
            }.onFailure { t ->
                failure?.invoke()
                LogUtils.d("getWeeklyRanks error: ${t.message}")
            }
        }
        // Only an exception that escapes the cache-read block reaches the retry below, such as a
        // JSON parse error or a failed cast. Network errors are already caught by the inner
        // runCatching, and the return at 77 leaves the whole method.
        if (outcome.exceptionOrNull() == null) {
            return
        }

        // 首次流程出错时重新请求一次
        val retryKey = context.cacheKey()
        val retryZone = CacheZone.DEFAULT
        // Unlike the first pass, where shouldSave is always true, the retry writes the cache only
        // when shouldWriteCache allows it.
        val retrySave = shouldWriteCache(retryZone, CacheStore, retryKey, context)
        val retryKeyOnWrite = context.cacheKey()
        val retryZoneOnWrite = retryZone.zone
        val retryPageKey = ""
        val retryPage = 0
        runCatching {
            CacheStore.beforeRequest()
            val response = bookApi.getWeeklyRanks(
                CommonBookRequest(UserProfileProvider().selectedChannel.gender)
            )
            if (response is ApiResult.Success && response.value.data != null
                && context.isValid(response.value.data!!)
            ) {
                LogUtils.d("getWeeklyRanks success")
                success?.invoke(response.value.data, true)
                if (retrySave) {
                    val jsonStr = JsonUtils.gson().toJson(response.value.data!!)
                    CacheStore.write(retryZoneOnWrite, retryKeyOnWrite, jsonStr)
                }
                if (retryPageKey.isNotEmpty()) {
                    CacheStore.savePage(retryPage + 1, retryPageKey)
                }
            } else if (response is ApiResult.Failure) {
                failure?.invoke()
                LogUtils.d("getWeeklyRanks failure: ${response.error}")
            } else {
                success?.invoke(null, true)
            }
        }.onFailure { t ->
            failure?.invoke()
            LogUtils.d("getWeeklyRanks error: ${t.message}")
        }
    }
}
