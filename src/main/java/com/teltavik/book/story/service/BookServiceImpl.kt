/*
 * Loads book lists, ranks, categories and keywords for the home screens, mostly by one pattern. A
 * policy object supplies a cache key and two flags, and a cached copy from CacheStore or the
 * CachePolicy memory entry may be delivered first. Then the network API is called, and a result
 * that passes isValid is reported and written back as JSON under that key in CacheZone.DEFAULT. If
 * the cache step throws, a second request runs whose cache write depends on shouldSaveCache.
 * Callbacks get false for cached data and true for network data, so one call can deliver twice.
 */
package com.teltavik.book.story.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import app.book.remote.BookApi
import app.book.api.BookRequest2
import result.ApiResult
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.StoryService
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
import config.HomeTopCategoryConfig
import com.teltavik.book.base.share.manager.ShareManager
import config.LatestUpdateBooksConfig
import java.util.Objects
import com.evdetro.framework.core.utils.LogUtils
import app.book.api.CommonBookRequest
import app.book.api.CommonBookResult
import config.WeeklyRanksConfig
import android.util.Log
import app.book.api.BookPayChapterRequest
import app.book.api.BooksResult
import app.book.api.ChapterListRequest
import com.teltavik.book.base.MultiCaseFunction2
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.story.export.data.PayResult
import app.dratetix.AppStorageHolder
import config.PopularBooksConfig
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import app.booktag.BookTagConfig
import com.teltavik.book.story.main.bookshelf.worker.BookShelfSyncWorker
import app.remoteconfig.RemoteSettings
import java.util.concurrent.TimeUnit
import com.teltavik.book.base.ActionCallback
import com.teltavik.book.base.launchInProcess
import com.teltavik.book.story.main.explore.ExploreFragment
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import android.content.Context
import config.HotCategoryConfig
import app.book.api.HottestCategoryBookResult
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import app.book.api.BookRequest
import config.TopBooksConfig
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.coroutine.ThreadUtil
import app.book.api.BooksByTagsRequest
import storage.AppSettings
import config.ChoiceTagBooks
import kotlinx.coroutines.Dispatchers
import config.RecommendBooksConfig
import app.home.recommend.BookListFragment
import config.ChoiceTagConfig
import androidx.work.WorkManager
import com.evdetro.framework.core.utils.AppContext
import app.book.api.CategoryResult
import app.book.api.ChoiceKeywordResult
import app.book.api.CommonListRequest

/**
 * The ARouter Route annotation registers this StoryService implementation under the given path, so
 * callers can look it up by that path instead of naming the class.
 */
@Route(path = "/book/service")
class BookServiceImpl : StoryService {

    /**
     * Shared by every instance of the service: cacheEnabled lets refresh start its batch once per
     * process, and initialized keeps preloadBook to one load at a time.
     */
    companion object {
        /**
         * Set to true only inside the block that refresh launches, and nothing in this class sets
         * it back, so after the first refresh every later call returns at once.
         */
        @JvmField
        var cacheEnabled = false

        /** True while [preloadBook] is loading a book. */
        @JvmField
        var initialized = false
    }

    /**
     * Both API fields come from property delegates; ServiceDelegate is the same ServiceCreator
     * class imported under a second name, so bookApi and bookHttpService are built by one delegate
     * type for two different interfaces.
     */
    val bookApi: BookApi by ServiceCreator(BookApi::class.java)
    val bookHttpService: BookHttpService by ServiceDelegate(BookHttpService::class.java)

    /**
     * CacheKey is an import alias for androidx MutableLiveData, so this field and categoryEvent
     * are LiveData holders of String, not cache keys.
     */
    val cache: CacheKey<String> = CacheKey()

    /**
     * Created on first use; isDownloading is the only reader here, through cacheLiveTime.
     */
    private val storyPrefs by lazy { AppSettings() }

    /**
     * openBook posts into this holder and keywordFlow returns the same object, so observers of
     * keywordFlow receive each posted category string.
     */
    val categoryEvent = CacheKey<String>()

    override val keywordFlow: CacheKey<String>
        get() = categoryEvent

    /**
     * Refreshes the may-like cache entry and returns nothing to the caller. config.visible decides
     * whether the cache is checked at all, and config.enabled decides whether a cache hit still
     * leads to a request. A throw in the first attempt causes one more request, whose cache write
     * depends on shouldSaveCache.
     */
    suspend fun getMayLikeBooks(append: Boolean) {
        val config = HomeMayLikeBooksConfig(append, true)

        // 通用缓存处理逻辑
        val firstAttempt = runCatching {
            val cacheStrategy = config.cacheKey()
            val cacheZone = CacheZone.DEFAULT
            val cacheGroup = cacheZone.zone
            // When visible is true the cache is skipped and the request always runs.
            if (!config.visible) {
                // The timestamp that prepare returns is not checked on this path, so a stored
                // entry of any age counts as a hit.
                CacheStore.prepare(cacheStrategy)
                // getMemoryCache returns a pair: when first is false the disk copy is read,
                // otherwise a non-null second counts as a hit.
                val memoryEntry = CachePolicy.getMemoryCache()
                var hasCache = false
                if (!memoryEntry.first) {
                    val storedData = CacheStore.read(cacheGroup, cacheStrategy)
                    if (storedData.isNotEmpty()) {
                        // The JSON is parsed into Any only to prove that it parses; a malformed
                        // entry throws, which fails firstAttempt and sends control to the retry
                        // below.
                        val type = object : TypeToken<Any>() {}.type
                        JsonUtils.gson().fromJson<Any>(storedData, type)
                        hasCache = true
                    }
                } else if (memoryEntry.second != null) {
                    hasCache = true
                }
                // 已有缓存且配置未启用时，不再请求接口
                if (!config.enabled && hasCache) {
                    // Returning from the lambda gives a successful Result, so the isSuccess check
                    // below ends the method without any request.
                    return@runCatching
                }
            }
            // API 调用
            executeApiCall(config, true, config.cacheKey(), cacheZone.zone)
        }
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
        // The Result of this runCatching is discarded, so an exception from beforeRequest, the
        // request or the write ends the call quietly. It does not make the caller's firstAttempt
        // fail either.
        runCatching {
            CacheStore.beforeRequest()
            // Asks for 10 books for the selected channel's gender and tags; a new
            // UserProfileProvider is created for each field.
            val bookRequest = BookRequest2(
                count = 10,
                channelId = UserProfileProvider().selectedChannel.gender,
                categoriesId = UserProfileProvider().selectedChannel.tags
            )

            // This loader uses bookHttpService, while the other loaders in the class go through
            // bookApi.
            val response = bookHttpService.getMayLikeBooks(bookRequest)

            // Only a Success whose data is non-null and passes isValid is written; a Failure or an
            // invalid list leaves the stored entry untouched, since this method has no callback to
            // report to.
            if (response is ApiResult.Success && response.value.data != null) {
                val items = response.value.data!!
                if (config.isValid(items)) {
                    if (shouldCache) {
                        CacheStore.write(cacheGroup, cacheStrategy, JsonUtils.gson().toJson(items))
                    }
                    if (nextPage.isNotEmpty()) {
                        CacheStore.savePage(page + 1, nextPage)
                    }
                }
            }
        }
    }

    /**
     * Keeps the latest-update list in the cache with the same flow as getMayLikeBooks, but it
     * fetches through bookApi.getBookList with a default BookRequest2 and has no callbacks. The
     * request step has its own runCatching, so only the cache check can reach the outer onFailure
     * and its second request.
     */
    suspend fun getNewLatestUpdateBooks(forceRefresh: Boolean) {
        val policy = LatestUpdateBooksConfig(forceRefresh, true)
        runCatching {
            val key = policy.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            // visible true skips the cache check; enabled true sends the request even after a
            // cache hit.
            val enabled = policy.enabled
            val shouldRefresh = policy.visible

            // Use the cached copy unless the policy skips the cache or a refresh is forced
            if (!shouldRefresh) {
                CacheStore.prepare(key)
                val memoryCache = CachePolicy.getMemoryCache()
                var validCachedData = false
                if (!memoryCache.first) {
                    val cachedJson = CacheStore.read(zone, key)
                    if (cachedJson.isNotEmpty()) {
                        // The parsed value is thrown away; the parse only confirms that the stored
                        // JSON reads as a BooksResult before it counts as a hit.
                        JsonUtils.gson().fromJson<BooksResult>(cachedJson, LatestBooksTypeReference().type)
                        validCachedData = true
                    }
                } else if (memoryCache.second != null) {
                    validCachedData = true
                }
                // For example, with enabled false and a readable disk copy the method stops here;
                // with enabled true the same hit still falls through to the request.
                if (!enabled && validCachedData) return@runCatching
            }

            val valueKey = policy.cacheKey()
            val valueKeyPath = CacheZone.DEFAULT.zone
            val versionKey = ""
            val currentSchemaVersion = 0
            val saveCache = true
            // Network and write errors are caught here and only turned into a message, so they
            // never reach the outer onFailure.
            runCatching {
                CacheStore.beforeRequest()
                // BookRequest2() is built with its default arguments, unlike getMayLikeBooks,
                // which passes a count, channel and tags.
                val result = bookApi.getBookList(BookRequest2())
                if (result is ApiResult.Success && result.value.data != null
                    && policy.isValid(result.value.data!!)
                ) {
                    // On this first path saveCache is the constant true, so every valid response
                    // is written.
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
            val key = policy.cacheKey()
            // Here the write depends on shouldSaveCache for this key and policy, instead of the
            // constant true used on the first path.
            val saveCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, key, policy)
            val valueKey = policy.cacheKey()
            val valueKeyPath = CacheZone.DEFAULT.zone
            val versionKey = ""
            val currentSchemaVersion = 0
            runCatching {
                CacheStore.beforeRequest()
                // The retry sends the same request as the first path and does not look at the
                // cache again.
                val result = bookApi.getBookList(BookRequest2())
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
     * Keeps the top-category list in the cache with the same steps as getNewLatestUpdateBooks, but
     * it reads and writes a CategoryResult from bookApi.getTopCategories under the
     * HomeTopCategoryConfig key.
     */
    suspend fun getTopCategories(forceRefresh: Boolean) {
        val policy = HomeTopCategoryConfig(forceRefresh, true)
        runCatching {
            val key = policy.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            val enabled = policy.enabled
            val shouldRefresh = policy.visible

            // Use the cached copy unless the policy skips the cache or a refresh is forced
            if (!shouldRefresh) {
                CacheStore.prepare(key)
                val memoryCache = CachePolicy.getMemoryCache()
                var validCachedData = false
                if (!memoryCache.first) {
                    val cachedJson = CacheStore.read(zone, key)
                    if (cachedJson.isNotEmpty()) {
                        // The Gson type comes from an anonymous TypeToken subclass, which keeps
                        // the CategoryResult type at runtime; the parsed value itself is thrown
                        // away.
                        JsonUtils.gson().fromJson<CategoryResult>(cachedJson, object : TypeToken<CategoryResult>() {}.type)
                        validCachedData = true
                    }
                } else if (memoryCache.second != null) {
                    validCachedData = true
                }
                // A hit returns only when enabled is false, so enabled true always refreshes from
                // the network.
                if (!enabled && validCachedData) return@runCatching
            }

            val valueKey = policy.cacheKey()
            val valueKeyPath = CacheZone.DEFAULT.zone
            val versionKey = ""
            val currentSchemaVersion = 0
            val saveCache = true
            runCatching {
                CacheStore.beforeRequest()
                // getTopCategories takes no request object, so the categories do not depend on the
                // selected channel here.
                val result = bookApi.getTopCategories()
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
            val key = policy.cacheKey()
            // As in the other retries, shouldSaveCache is asked before the request is sent.
            val saveCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, key, policy)
            val valueKey = policy.cacheKey()
            val valueKeyPath = CacheZone.DEFAULT.zone
            val versionKey = ""
            val currentSchemaVersion = 0
            runCatching {
                CacheStore.beforeRequest()
                val result = bookApi.getTopCategories()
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
     * 拉取本周榜单数据
     */
    override suspend fun awaitRanking(
        success: ((CommonBookResult?, Boolean) -> Unit)?,
        failure: (() -> Unit)?
    ) {
        // WeeklyRanksConfig(true) supplies the key and both flags. success may be called twice,
        // first with a cached copy and false, then with network data and true, whenever a copy was
        // delivered and enabled is true.
        val context = WeeklyRanksConfig(true)
        // outcome fails only when a cache step throws; the network part below catches its own
        // errors.
        val outcome: Result<Unit> = runCatching {
            val key = context.cacheKey()
            val zone = CacheZone.DEFAULT
            val zoneName = zone.zone
            val isWeek = context.enabled
            val isToday = context.visible
            LogUtils.d("getWeeklyRanks key=$key")
            // visible true skips the cache, so success is only ever called with network data.
            if (!isToday) {
                val lastUpdate = CacheStore.prepare(key)
                // A last-update value of 0 means the key was never written. The age is compared in
                // milliseconds, so entries written within the last day are used.
                if (lastUpdate != 0L && System.currentTimeMillis() - lastUpdate < 86400L * 1000L) {
                    // For example, an entry saved 23 hours ago passes (82,800,000 ms is below
                    // 86,400,000 ms), while one saved 25 hours ago skips every cached delivery and
                    // goes straight to the network.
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
                            success?.invoke(diskData, false)
                            hit = true
                        }
                    } else {
                        val cached = memory.second
                        if (cached != null) {
                            // The memory value is cast straight to CommonBookResult; a value of
                            // another type throws ClassCastException, which fails outcome and
                            // leads to the retry below.
                            success?.invoke(cached as CommonBookResult, false)
                            hit = true
                        }
                    }
                    // 命中缓存且无需刷新时不再请求网络
                    if (!isWeek && hit) {
                        // runCatching is inline, so this return leaves awaitRanking itself and not
                        // just the lambda; outcome is never assigned and the retry is skipped.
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
            // Exceptions from the request, the callback or the write are caught here and reported
            // through failure, so they never make outcome fail.
            runCatching {
                CacheStore.beforeRequest()
                val response = bookApi.getWeeklyRanks(
                    CommonBookRequest(UserProfileProvider().selectedChannel.gender)
                )
                if (response is ApiResult.Success && response.value.data != null
                    && context.isValid(response.value.data!!)
                ) {
                    LogUtils.d("getWeeklyRanks success")
                    // success runs before the cache write, so if serialising or writing then
                    // throws, the caller has already received the data and also gets failure from
                    // onFailure.
                    success?.invoke(response.value.data, true)
                    if (shouldSave) {
                        val jsonStr = JsonUtils.gson().toJson(response.value.data!!)
                        CacheStore.write(zoneOnWrite, keyOnWrite, jsonStr)
                    }
                    if (pageKey.isNotEmpty()) {
                        CacheStore.savePage(page + 1, pageKey)
                    }
                } else if (response is ApiResult.Failure) {
                    failure?.invoke()
                    LogUtils.d("getWeeklyRanks failure: ${response.error}")
                } else {
                    // A Success with null data, or with data that fails isValid, lands here and is
                    // reported as success(null, true) rather than as a failure.
                    success?.invoke(null, true)
                }
            }.onFailure { t ->
                failure?.invoke()
                LogUtils.d("getWeeklyRanks error: ${t.message}")
            }
        }
        // An exception from any cache step, including one thrown by the caller's own success
        // callback while cached data was delivered, skips this return and leads to one more
        // network request.
        if (outcome.exceptionOrNull() == null) {
            return
        }

        // 首次流程出错时重新请求一次
        val retryKey = context.cacheKey()
        val retryZone = CacheZone.DEFAULT
        // shouldSaveCache decides whether this retry may store its response.
        val retrySave = shouldSaveCache(retryZone, CacheStore, retryKey, context)
        val retryKeyOnWrite = context.cacheKey()
        val retryZoneOnWrite = retryZone.zone
        val retryPageKey = ""
        val retryPage = 0
        // The retry does not read the cache again; it repeats the network step with the same
        // callbacks.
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

    /**
     * Delivers popular books for the selected channel's gender. The cached copy is offered first
     * when visible is false, with no age limit, and the network is asked when no copy was
     * delivered or enabled is true. Network results go to onCacheResult with true, and errors to
     * onError.
     */
    override suspend fun loadBookList(
        onCacheResult: ((data: BooksResult?, isFromCache: Boolean) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        val policy = PopularBooksConfig(true)
        val pageKey = ""
        val page = 0
        runCatching {
            val key = policy.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            val forceRefresh = policy.enabled
            if (!policy.visible) {
                CacheStore.prepare(key)
                val hit = CachePolicy.getMemoryCache()
                var returned = false
                if (!hit.first) {
                    val raw = CacheStore.read(zone, key)
                    if (raw.isNotEmpty()) {
                        // JsonUtils.fromJson is called directly here, while the other loaders pass
                        // a Gson type explicitly.
                        onCacheResult?.invoke(JsonUtils.fromJson<BooksResult>(raw), false)
                        returned = true
                    }
                } else {
                    (hit.second as BooksResult?)?.let {
                        onCacheResult?.invoke(it, false)
                        returned = true
                    }
                }
                // enabled true means the request below still runs after cached data was delivered.
                if (!forceRefresh && returned) return@runCatching
            }
            val requestKey = policy.cacheKey()
            val requestZone = CacheZone.DEFAULT.zone
            runCatching {
                CacheStore.beforeRequest()
                val raw = bookApi.getPopularBooks(CommonBookRequest(UserProfileProvider().selectedChannel.gender))
                if (raw is ApiResult.Success && raw.value.data != null && policy.isValid(raw.value.data!!)) {
                    onCacheResult?.invoke(raw.value.data, true)
                    // On the first path this write is unconditional and comes after onCacheResult,
                    // so a write error still leaves the caller with data before onError is also
                    // called.
                    CacheStore.write(requestZone, requestKey, JsonUtils.gson().toJson(raw.value.data!!)!!)
                    if (pageKey.isNotEmpty()) CacheStore.savePage(page + 1, pageKey)
                } else if (raw is ApiResult.Failure) {
                    // A Failure calls onError and logs the error; a Success with null or invalid
                    // data goes to the else branch instead.
                    onError?.invoke()
                    LogUtils.e(raw.error.toString())
                } else {
                    onCacheResult?.invoke(null, true)
                }
            }.onFailure { e ->
                onError?.invoke()
                LogUtils.e(e.message)
            }
        }.onFailure {
            //上面流程出现异常时重新请求
            val writeCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, policy.cacheKey(), policy)
            val requestKey = policy.cacheKey()
            val requestZone = CacheZone.DEFAULT.zone
            runCatching {
                CacheStore.beforeRequest()
                val raw = bookApi.getPopularBooks(CommonBookRequest(UserProfileProvider().selectedChannel.gender))
                if (raw is ApiResult.Success && raw.value.data != null && policy.isValid(raw.value.data!!)) {
                    onCacheResult?.invoke(raw.value.data, true)
                    if (writeCache) {
                        CacheStore.write(requestZone, requestKey, JsonUtils.gson().toJson(raw.value.data!!)!!)
                    }
                    if (pageKey.isNotEmpty()) CacheStore.savePage(page + 1, pageKey)
                } else if (raw is ApiResult.Failure) {
                    onError?.invoke()
                    LogUtils.e(raw.error.toString())
                } else {
                    onCacheResult?.invoke(null, true)
                }
            }.onFailure { e ->
                onError?.invoke()
                LogUtils.e(e.message)
            }
        }
    }

    /**
     * Downloads the texts of bookId from chapterOffset to the last chapter into the local chapter
     * text table, reporting progress through function as (ok, index). It stops early on a pause, a
     * failed chapter list request or a chapter whose text cannot be loaded. Already stored
     * chapters are reported as done without a request.
     */
    override suspend fun loadDiscoveryData(
        bookId: String,
        chapterOffset: Int,
        function: MultiCaseFunction2
    ) {
        //优先本地得到章节列表
        var chapters = AppStorageHolder.chapterDao().getChapters(bookId).run {
            // The local list is used when it is not empty and covers the offset; for example, 20
            // stored chapters with offset 5 are used as they are, while offset 25 sends the full
            // list request.
            if (isNotEmpty() && chapterOffset <= size) return@run this
            //本地没有章节，先去请求，不考虑分批，直接先全部加载完成
            val result = bookApi.getChapterList(ChapterListRequest(bookId, 0L))
            if (result !is ApiResult.Success) {
                Log.e("BookDownloadManager", "get chapters error")
                function.invoke(false, 0)
                // run is inline, so this return leaves loadDiscoveryData itself after reporting
                // (false, 0).
                return
            }
            val data = result.value.data
            if (data != null && data.isNotEmpty()) {
                AppStorageHolder.chapterDao().insertChapters(data)
                return@run data
            }
            // When the network sends an empty or null list, the local list is kept, even if it is
            // empty, and the offset check below decides what happens next.
            this
        }
        // An offset equal to the list size passes this check, but the loop then has no iterations
        // and function is not called at all; for example, offset 20 with 20 chapters reports
        // nothing.
        if (chapterOffset > chapters.size) {
            function.invoke(false, 0)
            Log.e("BookDownloadManager", "chapters offset error")
            return
        }
        // Declared outside the loop and assigned again for every chapter that has to be
        // downloaded, so each check below sees only the current chapter's text.
        var chapterResult: ChapterText? = null
        ///从上一次阅读章节开始，后每一章都要下载
        for (i in chapterOffset..<chapters.size) {
            // a pause stored from the downloading page stops here; a resume starts again from the stored offset
            if (AppStorageHolder.downloadBookDao.getBook(bookId)?.status == com.teltavik.book.base.BookDownloadManager.DownloadStatus.PAUSE.status) return
            // The pause status is read from the download table before each chapter, so a pause
            // takes effect between chapters and the method returns without another callback.
            val chapter = chapters[i]
            // Chapters whose text is already stored are reported as done and skipped without a
            // request.
            if (AppStorageHolder.chapterTextDao().query(bookId, chapter.chapterId) != null) {
                function.invoke(true, i)
                continue
            }
            //章节没有下载过，进行下载
            if (chapter.isFree()) {
                // Any non-Success result leaves chapterResult null, which ends the download below.
                chapterResult = bookApi.getChapterText(bookId, chapter.chapterId, true).let { (it as? ApiResult.Success)?.value?.data }
            } else {
                ///PayResult
                val payResult = bookApi.getPayText(
                    BookPayChapterRequest(
                        bookId = bookId,
                        chapterId = chapter.chapterId,
                        isDownload = true
                    )
                ).let { (it as? ApiResult.Success)?.value?.data }
                // The text is taken from the pay response; a missing response or missing text
                // leaves chapterResult null.
                chapterResult = payResult?.chapterText
                // A copy of the chapter with hasPayed = 1 is stored right after the pay request
                // returns.
                AppStorageHolder.chapterDao().saveChapter(chapter.copy(hasPayed = 1))
            }
            chapterResult.run {
                if (this == null) {
                    // i - 1 is reported as the last index done; when the first chapter at offset 0
                    // fails, that value is -1.
                    function.invoke(false, i - 1)
                    //章节text无法加载，无需继续
                    return
                }
                //一章下载成功，写入index
                val chapterText = this.copy(chapterIndex = chapter.chapterIndex)
                AppStorageHolder.chapterTextDao().saveChapterText(chapterText)
                //每一章回调一次
                function.invoke(true, i)
            }
        }
        return
    }

    /**
     * Requests the for-you list (count 8, the selected channel's gender and tags) through
     * getForYouBooks. Network data goes to onResult with true, a Failure or any exception goes to
     * onError, and a Success with null or invalid data gives onResult(null, true). The first
     * attempt always writes the cache; the retry writes only when shouldSaveCache allows it.
     */
    override suspend fun loadMoreBooks(onResult: ((BooksResult?, Boolean?) -> Unit)?, onError: (() -> Unit)?) {
        // BookTagConfig(null, 1) supplies the cache key, the enabled flag and isValid used below.
        val cacheKey = BookTagConfig(null, 1)
        val firstAttempt = runCatching {
            val cacheKeyName = cacheKey.cacheKey()
            val zoneName = CacheZone.DEFAULT.zone
            val alwaysRefresh = cacheKey.enabled
            // Like the service's other loaders, the preload always asks the network.
            val skipCache = true
            if (!skipCache) {
                CacheStore.prepare(cacheKeyName)
                val memory = CachePolicy.getMemoryCache()
                var cacheHit = false
                if (!memory.first) {
                    val cacheData = CacheStore.read(zoneName, cacheKeyName)
                    if (cacheData.isNotEmpty()) {
                        val cacheResult = JsonUtils.gson()
                            .fromJson<BooksResult>(cacheData, object : TypeToken<BooksResult>() {}.type)
                        onResult?.invoke(cacheResult, false)
                        cacheHit = true
                    }
                } else {
                    val cached = memory.second
                    if (cached != null) {
                        val cacheResult = cached as BooksResult
                        onResult?.invoke(cacheResult, false)
                        cacheHit = true
                    }
                }
                // A cached copy is enough unless the key asks for a fresh one as well
                if (!alwaysRefresh && cacheHit) return@runCatching
            }
            val key = cacheKey.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            val requestResult = runCatching {
                CacheStore.beforeRequest()
                val writeCache = true
                val pageKey = ""
                val page = 0
                val result = bookApi.getForYouBooks(
                    BookRequest2(
                        count = 8,
                        channelId = UserProfileProvider().selectedChannel.gender,
                        categoriesId = UserProfileProvider().selectedChannel.tags
                    )
                )
                // The data is written under the key and zone read before beforeRequest was called.
                if (result is ApiResult.Success && result.value.data != null && cacheKey.isValid(result.value.data!!)) {
                    val data = result.value.data as BooksResult
                    onResult?.invoke(data, true)
                    if (writeCache) {
                        val json = JsonUtils.gson().toJson(result.value.data!!)!!
                        CacheStore.write(zone, key, json)
                    }
                    if (pageKey.isNotEmpty()) {
                        CacheStore.savePage(page + 1, pageKey)
                    }
                } else if (result is ApiResult.Failure) {
                    onError?.invoke()
                } else {
                    onResult?.invoke(null, true)
                }
            }
            // Any exception in the request, the callback or the write is turned into onError here
            // instead of escaping, so it never makes firstAttempt fail.
            requestResult.exceptionOrNull()?.let {
                onError?.invoke()
            }
        }
        // With the request step catching its own errors, firstAttempt fails only when cacheKey,
        // the zone lookup or enabled throws.
        if (firstAttempt.exceptionOrNull() == null) {
            return
        }

        // The first attempt failed, so the request is sent once more
        val store = CacheStore
        // The retry asks shouldSaveCache whether to store the response, while the first
        // attempt always writes it.
        val writeCache = shouldSaveCache(CacheZone.DEFAULT, store, cacheKey.cacheKey(), cacheKey)
        val key = cacheKey.cacheKey()
        val zone = CacheZone.DEFAULT.zone
        val retryResult = runCatching {
            CacheStore.beforeRequest()
            val pageKey = ""
            val page = 0
            val result = bookApi.getForYouBooks(
                BookRequest2(
                    count = 8,
                    channelId = UserProfileProvider().selectedChannel.gender,
                    categoriesId = UserProfileProvider().selectedChannel.tags
                )
            )
            if (result is ApiResult.Success && result.value.data != null && cacheKey.isValid(result.value.data!!)) {
                val data = result.value.data as BooksResult
                onResult?.invoke(data, true)
                if (writeCache) {
                    val json = JsonUtils.gson().toJson(result.value.data!!)!!
                    CacheStore.write(zone, key, json)
                }
                if (pageKey.isNotEmpty()) {
                    CacheStore.savePage(page + 1, pageKey)
                }
            } else if (result is ApiResult.Failure) {
                onError?.invoke()
            } else {
                onResult?.invoke(null, true)
            }
        }
        retryResult.exceptionOrNull()?.let {
            onError?.invoke()
        }
    }

    /**
     * Schedules BookShelfSyncWorker as unique periodic work named by the string below. It runs
     * only on a connected network, repeats every networkInterval milliseconds from the remote
     * notification config and backs off linearly from 60 seconds. UPDATE changes an already
     * enqueued job of that name instead of adding a second one. WorkManager raises periods under
     * 15 minutes to 15, so 600000 ms still runs every 15 minutes.
     */
    override fun clearCache() {
        try {
            // The worker receives empty input data.
            val inputData = Data.Builder().build()
            val config = RemoteSettings.notificationConfig
            val interval = config.networkInterval
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val myWorkRequest = PeriodicWorkRequest.Builder(
                BookShelfSyncWorker::class.java,
                interval.toLong(),
                TimeUnit.MILLISECONDS
            ).setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 60, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            WorkManager.getInstance(AppContext.appContext).enqueueUniquePeriodicWork(
                "bookshelf_worker.bookshelf_sync",
                ExistingPeriodicWorkPolicy.UPDATE,
                myWorkRequest
            )
        } catch (e: Throwable) {
            // Any Throwable, for example WorkManager not being initialised, is logged and
            // swallowed, so callers never see an error.
            Log.e("BookShelfSyncWorker", "start bookshelf worker:bookshelf_worker.bookshelf_sync error, e:", e)
        }
    }

    /**
     * A custom getter, so each read creates a new ExploreFragment instead of returning a shared
     * one.
     */
    override val exploreFragment get() = ExploreFragment()

    /**
     * Starts the first-screen batch through launchInProcess on Dispatchers.IO and returns without
     * waiting. Inside, cacheEnabled is set to true before ten child jobs start (one launch and
     * nine async), and the block ends only after each has been joined or awaited. Since nothing
     * here sets the flag back, a batch that fails is not rerun by later calls.
     */
    override fun refresh() {
        // The first-frame data is only loaded once
        if (cacheEnabled) {
            return
        }

        // All requests run in parallel; the task waits until each of them is done
        launchInProcess(Dispatchers.IO, false, { ActionCallback(4)(it) }, block = {
            cacheEnabled = true
            val recommendBooksAsync = launch { loadRecommendBooks() }
            val weeklyRanks = async { loadWeeklyRanks() }
            val getGarnoTro = async { loadGarnoTro() }
            val interestTags = async { loadInterestTags() }
            val hotCategory = async { loadHotCategory() }
            val mayLikeAsync = async { loadMayLikeBooks() }
            val popularBooks = async { loadPopularBooks() }
            val getNewLatestUpdateBooks = async { loadNewLatestUpdateBooks() }
            val forYouBooks = async { loadForYouBooks() }
            val explore = async { loadExplore() }
            recommendBooksAsync.join()
            weeklyRanks.await()
            getGarnoTro.await()
            interestTags.await()
            hotCategory.await()
            mayLikeAsync.await()
            popularBooks.await()
            getNewLatestUpdateBooks.await()
            forYouBooks.await()
            explore.await()
        })
    }

    /**
     * Returns true only while the current time is before the stored cacheLiveTime; for example, a
     * value of now plus 60,000 gives true for the next minute and false after that.
     */
    override fun isDownloading(): Boolean {
        return System.currentTimeMillis() < storyPrefs.cacheLiveTime
    }

    /**
     * @param bookId 书籍id
     * @return 请求成功返回200，失败返回服务端错误码，其他情况返回0
     */
    override suspend fun loadComments(bookId: String): Int {
        // Only the type of the result is used; the Success payload is ignored.
        return when (val result = bookApi.checkDownload(bookId)) {
            is ApiResult.Success -> {
                200
            }

            is ApiResult.Failure -> {
                result.error.serverCode
            }

            else -> 0
        }
    }

    /**
     * Delivers the hottest-category result for the selected channel's gender. A cached copy is
     * used only when it is younger than a day, and the network is asked when visible is true, no
     * copy was delivered, or enabled is true.
     */
    override suspend fun launchCategory(
        onCache: ((HottestCategoryBookResult?, Boolean) -> Unit)?,
        onFailed: (() -> Unit)?,
    ) {
        val config = HotCategoryConfig(true)

        runCatching {
            //检查缓存中的数据是否有效，返回有效的数据
            val cacheKey = config.cacheKey()
            val cacheZone = CacheZone.DEFAULT
            val topic = cacheZone.zone
            // These locals hold config.enabled and config.visible, which play the same roles as in
            // the other loaders: enabled forces a request after a hit, and visible skips the
            // cache.
            val cacheEmpty = config.enabled
            val expired = config.visible

            if (!expired) {
                val savedTime = CacheStore.prepare(cacheKey)
                // A saved time of 0 or an entry older than 86,400,000 ms skips every cached
                // delivery and goes straight to the request.
                if (savedTime != 0L && System.currentTimeMillis() - savedTime < 86400L * 1000L) {
                    val pair = CachePolicy.getMemoryCache()
                    var delivered = false
                    if (!pair.first) {
                        val response = CacheStore.read(topic, cacheKey)
                        if (response.isNotEmpty()) {
                            val dataType = object : TypeToken<HottestCategoryBookResult>() {}.type
                            val result: HottestCategoryBookResult = JsonUtils.gson().fromJson(response, dataType)
                            onCache?.invoke(result, false)
                            delivered = true
                        }
                    } else {
                        // A non-null memory value is cast to HottestCategoryBookResult; a value of
                        // another type throws and sends control to the outer onFailure.
                        pair.second?.let {
                            onCache?.invoke(it as HottestCategoryBookResult, false)
                            delivered = true
                        }
                    }
                    //缓存中的数据还有效, 直接返回缓存
                    if (!cacheEmpty && delivered) {
                        return@runCatching
                    }
                }
            }

            val saveKey = config.cacheKey()
            val saveTopic = cacheZone.zone
            val saveCache = true
            val countKey = ""
            val count = 0

            runCatching {
                CacheStore.beforeRequest()
                //发送在线请求
                val result = bookApi.getHottestCategory(CommonBookRequest(UserProfileProvider().selectedChannel.gender))
                // A valid result returns from the inner lambda after caching, so the Failure and
                // else checks below are reached only for failed, empty or invalid results.
                if (result is ApiResult.Success && result.value.data != null) {
                    //如果返回内容可用，则直接返回
                    if (config.isValid(result.value.data!!)) {
                        onCache?.invoke(result.value.data, true)
                        if (saveCache) {
                            val resultStr = JsonUtils.gson().toJson(result.value.data!!)!!
                            CacheStore.write(saveTopic, saveKey, resultStr)
                        }
                        if (countKey.isNotEmpty()) {
                            CacheStore.savePage(count + 1, countKey)
                        }
                        return@runCatching
                    }
                }
                if (result is ApiResult.Failure) {
                    onFailed?.invoke()
                } else {
                    // A Success with null or invalid data is reported as onCache(null, true), not
                    // as a failure.
                    onCache?.invoke(null, true)
                }
            }.onFailure {
                onFailed?.invoke()
            }
        }.onFailure {
            //尝试读取缓存时出现异常，重新发送在线请求
            val cacheKey = config.cacheKey()
            val cacheZone = CacheZone.DEFAULT
            // After a failed cache step, shouldSaveCache decides whether the response may be
            // stored.
            val saveCache = shouldSaveCache(cacheZone, CacheStore, cacheKey, config)
            val saveKey = config.cacheKey()
            val saveTopic = cacheZone.zone
            val countKey = ""
            val count = 0

            runCatching {
                CacheStore.beforeRequest()
                val result = bookApi.getHottestCategory(CommonBookRequest(UserProfileProvider().selectedChannel.gender))
                if (result is ApiResult.Success && result.value.data != null) {
                    if (config.isValid(result.value.data!!)) {
                        onCache?.invoke(result.value.data, true)
                        if (saveCache) {
                            val resultStr = JsonUtils.gson().toJson(result.value.data!!)!!
                            CacheStore.write(saveTopic, saveKey, resultStr)
                        }
                        if (countKey.isNotEmpty()) {
                            CacheStore.savePage(count + 1, countKey)
                        }
                        return@runCatching
                    }
                }
                if (result is ApiResult.Failure) {
                    onFailed?.invoke()
                } else {
                    onCache?.invoke(null, true)
                }
            }.onFailure {
                onFailed?.invoke()
            }
        }
    }

    /**
     * Like exploreFragment, each read builds a new BookShelfListFragment.
     */
    override val bookShelfListFragment: BookShelfListFragment
        get() = BookShelfListFragment()

    override fun openBook(category: String) {
        // postValue may be called from any thread; LiveData hands observers only the latest value
        // on the main thread, so two posts made close together can reach observers as one.
        categoryEvent.postValue(category)
    }

    override fun init(context: Context?) {
    }

    /**
     * Fetches book info and stores it with the latest update chapter's chapterIndex set to
     * totalChapterCount - 1, floored at 0. For example, 120 chapters give index 119, and a missing
     * count gives 0. Nothing is stored when data is null; a DAO error is dropped by runCatching
     * and any other Exception by the catch.
     */
    override suspend fun loadBookDetail(identityCode: String) {
        try {
            val result = bookApi.getBookInfo(BookRequest(bookId = identityCode))
            if (result is ApiResult.Success) {
                val latest = result.value.data?.latestUpdateChapter
                result.value.data?.copy(
                    latestUpdateChapter = latest?.copy(
                        chapterIndex = ((result.value.data?.totalChapterCount ?: 0) - 1).coerceAtLeast(0)
                    )
                )?.let {
                    runCatching { AppStorageHolder.bookDao().insertTelraLio(it) }
                }
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Loads the top-books list with TopBooksConfig(isForceFetch, true). When visible is false, a
     * cached copy of any age is delivered first; getTopBooks with a default request then runs
     * unless a copy was delivered and enabled is false. Only Success and Failure are handled by
     * the when blocks, so any other result calls neither callback.
     */
    override suspend fun refreshBookShelfList(
        isForceFetch: Boolean,
        onSuccess: ((data: BooksResult?, isFromNetwork: Boolean) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        val policy = TopBooksConfig(isForceFetch, true)
        runCatching {
            val cacheDisk = policy.cacheKey()
            val cacheZone = CacheZone.DEFAULT.zone
            if (!policy.visible) {
                CacheStore.prepare(cacheDisk)
                val memory = CachePolicy.getMemoryCache()
                var hit = false
                if (!memory.first) {
                    val cached = CacheStore.read(cacheZone, cacheDisk)
                    if (cached.isNotEmpty()) {
                        // A stored JSON null parses to null; it is still delivered through
                        // onSuccess and counted as a hit.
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
                if (!policy.enabled && hit) return@runCatching
            }
            val diskKey = policy.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            val pageKey = ""
            val pageIndex = 0
            val saveCache = true
            runCatching {
                CacheStore.beforeRequest()
                val network = bookApi.getTopBooks(BookRequest2())
                when (network) {
                    is ApiResult.Success -> {
                        val payload = network.value.data
                        // A null or invalid payload is reported as onSuccess(null, true) rather
                        // than through onError.
                        if (payload == null || !policy.isValid(payload)) {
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
                        if (payload == null || !policy.isValid(payload)) {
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

    /**
     * Starts a load on the global scope with Dispatchers.IO and returns at once, so the caller
     * gets no result. While one load runs, further calls return without loading, even for a
     * different bookId, because initialized is a single flag. The stored book gets the same
     * chapterIndex change as in loadBookDetail.
     */
    override fun preloadBook(bookId: String) {
        ThreadUtil.getGlobalScope().launch(Dispatchers.IO) {
            // Only one load runs at a time
            if (initialized) return@launch
            initialized =true
            try {
                // The request reads the bookId passed to preloadBook, captured by the coroutine.
                val response = bookApi.getBookInfo(BookRequest(bookId = bookId))
                if (response is ApiResult.Success) {
                    val book = response.value.data?.copy(
                        latestUpdateChapter = response.value.data?.latestUpdateChapter?.copy(chapterIndex = ((response.value.data?.totalChapterCount ?: 0)-1).coerceAtLeast(0))
                    )
                    if (book != null) {
                        runCatching { AppStorageHolder.bookDao().insertTelraLio(book) }
                    }
                }
            } catch (e: Exception) {
                // A failed load is ignored
            } finally {
                // Reset in finally, so an exception or an unsuccessful response still lets the
                // next call load.
                initialized =false
            }
        }
    }

    /**
     * Sets the historyCleared flag on UserProfileProvider before replacing lastReadBook; the write
     * goes through a new AppSettings instance rather than storyPrefs.
     */
    override fun clearHistory() {
        UserProfileProvider.historyCleared = true
        // Last-read history is replaced with an empty TelraLio.
        AppSettings().lastReadBook = TelraLio("", "")
    }

    /**
     * With an empty list it answers at once with an empty BooksResult marked as network data and
     * sends no request. Otherwise it follows the cache-then-network flow with ChoiceTagBooks(true)
     * and asks for 10 books for the selected channel's gender and tags and the selected tags. A
     * cached copy counts only when it is younger than a day.
     */
    override suspend fun submitDownloads(
        request: List<String>,
        success: ((BooksResult?, Boolean) -> Unit)?,
        failed: (() -> Unit)?

    ) {
        if (request.isEmpty()) {
            // success gets true with an empty book list, so callers see the empty case as a fresh
            // network answer.
            success?.invoke(BooksResult("", "", false, emptyList(), 0L), true)
            return
        }

        val sImpl = CacheStore
        val tagsRequest = ChoiceTagBooks(true)
        // The same object is used through its CachePolicy type for cacheKey and isValid, and
        // through its own type for enabled and visible.
        val cacheRequest: CachePolicy = tagsRequest

        runCatching {
            val key = cacheRequest.cacheKey()
            val profile = CacheZone.DEFAULT
            val region = profile.zone
            val alwaysRefresh = tagsRequest.enabled
            val ignoreCache = tagsRequest.visible

            if (!ignoreCache) {
                val savedAt = sImpl.prepare(key)
                // For example, an entry saved 12 hours ago (43,200,000 ms) is offered to the
                // caller, while one saved two days ago is skipped.
                if (savedAt != 0L &&
                    System.currentTimeMillis() - savedAt < 86400L * 1000L
                ) {
                    val memory = CachePolicy.getMemoryCache()
                    var hit = false
                    if (!memory.first) {
                        val json = sImpl.read(region, key)
                        if (json.isNotEmpty()) {
                            // LatestBooksTypeReference supplies the Gson type here, as it does in
                            // getNewLatestUpdateBooks.
                            val cached = JsonUtils.gson().fromJson<BooksResult>(
                                json,
                                LatestBooksTypeReference().type
                            )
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
                // As in the other loaders, the store is readied before the request.
                sImpl.beforeRequest()
                val cacheSelect = BooksByTagsRequest(count = 10, channelId = UserProfileProvider().selectedChannel.gender, categoriesId = UserProfileProvider().selectedChannel.tags, tagsId = UserProfileProvider().selectedTags.tags)
                val response = bookApi.getBooksByChoiceTag(cacheSelect)
                // Any non-Success response leaves data null; the else-if below then tells a
                // Failure apart from other results.
                val data = (response as? ApiResult.Success)?.value?.data
                if (data != null && cacheRequest.isValid(data)) {
                    success?.invoke(data, true)
                    if (saveCache) {
                        val json = JsonUtils.gson().toJson(data)
                        sImpl.write(saveRegion, saveKey, json)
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
                failed?.invoke()
            }
        }.onFailure {
            // The cache step failed: request the books from the network again
            val store = CacheStore
            val profile = CacheZone.DEFAULT
            // On this path the write depends on shouldSaveCache, while the first path always
            // writes.
            val saveCache = shouldSaveCache(profile, store, cacheRequest.cacheKey(), cacheRequest)
            val saveKey = cacheRequest.cacheKey()
            val saveRegion = profile.zone
            val pageKey = ""
            val page = 0
            runCatching {
                sImpl.beforeRequest()
                val cacheSelect = BooksByTagsRequest(count = 10, channelId = UserProfileProvider().selectedChannel.gender, categoriesId = UserProfileProvider().selectedChannel.tags, tagsId = UserProfileProvider().selectedTags.tags)
                val response = bookApi.getBooksByChoiceTag(cacheSelect)
                val data = (response as? ApiResult.Success)?.value?.data
                if (data != null && cacheRequest.isValid(data)) {
                    success?.invoke(data, true)
                    if (saveCache) {
                        val json = JsonUtils.gson().toJson(data)
                        store.write(saveRegion, saveKey, json)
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
     * Reads lastReadBook from a new AppSettings on every access and returns null when its bookId
     * is empty.
     */
    override val telraLio: TelraLio? get() {
        val story = AppSettings().lastReadBook
        return if (story.bookId.isEmpty()) null else story
    }

    /**
     * Follows the same cache-then-network steps with try/catch and one shared allowCacheWrite flag
     * instead of two copies of the request. An error in the cache lookup only switches the later
     * write to shouldSaveCache, and the single network request runs in either case. An error
     * thrown by onSuccess during the cached delivery also ends up in that catch.
     */
    override suspend fun awaitRecommend(
        onSuccess: ((CommonBookResult?, Boolean) -> Unit)?, onFailure: (() -> Unit)?
    ) {

        val policy = RecommendBooksConfig(true)
        var key = policy.cacheKey()
        var zone = CacheZone.DEFAULT.zone


        // Stays true unless the cache lookup throws.
        var allowCacheWrite = true
        try {
            if (!policy.visible) {
                val createdAt = CacheStore.prepare(key)
                // A cache entry counts as recent for a day, in milliseconds; a timestamp of 0 means
                // no entry was stored.
                val recent = createdAt != 0L && System.currentTimeMillis() - createdAt < 24 * 60 * 60 * 1000L
                if (recent) {
                    var cachedDelivered = false
                    val memoryEntry = CachePolicy.getMemoryCache()
                    if (!memoryEntry.first) {
                        val json = CacheStore.read(zone, key)
                        if (json.isNotEmpty()) {
                            val cached = JsonUtils.gson().fromJson<CommonBookResult>(
                                json, object : TypeToken<CommonBookResult>() {}.type
                            )
                            onSuccess?.invoke(cached, false)
                            cachedDelivered = true
                        }
                    } else if (memoryEntry.second != null) {
                        // The memory value is cast to CommonBookResult; a value of another type
                        // throws into the catch below, and the request still runs.
                        onSuccess?.invoke(memoryEntry.second as CommonBookResult, false)
                        cachedDelivered = true
                    }
                    // This return leaves awaitRecommend entirely, so no request is sent.
                    if (!policy.enabled && cachedDelivered) return
                }
            }
        } catch (primaryError: Throwable) {
            // The cache lookup failed: ask whether the fresh result may still be cached
            key = policy.cacheKey()
            zone = CacheZone.DEFAULT.zone
            // After a failed lookup the fresh result is saved only if shouldSaveCache allows it for
            // this key and policy.
            allowCacheWrite = shouldSaveCache(CacheZone.DEFAULT, CacheStore, key, policy)
        }

        try {

            CacheStore.beforeRequest()
            val gender = UserProfileProvider().selectedChannel.gender
            val apiResult =
                bookApi.recommendBooks(CommonBookRequest(gender))
            var queryData: CommonBookResult? = null
            if (apiResult is ApiResult.Success) {
                queryData = apiResult.value.data
            }
            // Only non-null data that passes isValid is delivered and written; anything else goes
            // to the else branch.
            if (queryData != null && policy.isValid(queryData)) {
                onSuccess?.invoke(queryData, true)
                // After a failed lookup this flag holds the shouldSaveCache answer instead of
                // true.
                if (allowCacheWrite) {
                    CacheStore.write(
                        zone, key, JsonUtils.gson().toJson(queryData)
                    )
                }
            } else {
                if (apiResult is ApiResult.Failure) {
                    onFailure?.invoke()
                    LogUtils.e(apiResult.error.toString())
                } else {
                    // A Success with null or invalid data is reported as onSuccess(null, true).
                    onSuccess?.invoke(null, true)
                }
            }
        } catch (netError: Throwable) {
            // onSuccess may already have run before the throw, for example when the cache write
            // fails, so the caller can receive both onSuccess and onFailure.
            onFailure?.invoke()
            LogUtils.e(netError.message)
        }
    }

    /**
     * Each read builds a new BookListFragment.
     */
    override val progressFlow get() = BookListFragment()

    /**
     * Loads 12 choice keywords through getChoiceKeywords, offering a cached copy first when it is
     * younger than a day. onResult has a ChoiceKeywordResult? receiver, so invoke(data, flag)
     * passes the data as the receiver and the flag as isFresh. The retry runs only when the cache
     * step throws.
     */
    override suspend fun launchSearch(
        onResult: (ChoiceKeywordResult?.(isFresh: Boolean) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        val recommendKey = ChoiceTagConfig(true)

        runCatching {
            val cacheKey = recommendKey.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            val alwaysRefresh = recommendKey.enabled
            val ignoreCache = recommendKey.visible
            // Logs the cache key before any cache access.
            LogUtils.debug(cacheKey)
            if (!ignoreCache) {
                val savedAt = CacheStore.prepare(cacheKey)
                if (savedAt != 0L && System.currentTimeMillis() - savedAt < 86400L * 1000L) {
                    // The pair from getMemoryCache is destructured: the first value says whether
                    // memory holds an entry, the second is that entry.
                    val (hasMemoryData, memoryData) = CachePolicy.getMemoryCache()
                    var hasEmit = false
                    if (!hasMemoryData) {
                        val json = CacheStore.read(zone, cacheKey)
                        if (json.isNotEmpty()) {
                            val cached = JsonUtils.gson().fromJson<ChoiceKeywordResult>(
                                json,
                                object : TypeToken<ChoiceKeywordResult>() {}.type
                            )
                            onResult?.invoke(cached, /*fromNetwork*/ false)
                            hasEmit = true
                        }
                    } else if (memoryData != null) {
                        // The memory value is cast to ChoiceKeywordResult; a value of another type
                        // throws and leads to the retry.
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
                // CommonListRequest(count = 12) does not use the selected channel, unlike most
                // other loaders here.
                val result = bookApi.getChoiceKeywords(CommonListRequest(count = 12))
                if (result is ApiResult.Success && result.value.data != null && recommendKey.isValid(result.value.data!!)) {
                    // The whole response value is logged before onResult is called.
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
        }.onFailure {
            // Loading failed: request once more, deciding separately whether to store the response
            val saveCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, recommendKey.cacheKey(), recommendKey)
            val cacheKey = recommendKey.cacheKey()
            val zone = CacheZone.DEFAULT.zone
            val pageKey = ""
            val page = 0
            runCatching {
                CacheStore.beforeRequest()
                val result = bookApi.getChoiceKeywords(CommonListRequest(count = 12))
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
