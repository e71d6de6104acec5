package com.teltavik.book.story.service

import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import result.ApiResult
import bookcache.ForYouCacheKey
import app.book.api.BookRequest2
import app.book.api.BooksResult
import storage.shouldSaveCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.StoryService
import com.teltavik.book.story.main.bookshelf.worker.BookShelfSyncWorker
import com.evdetro.framework.core.utils.JsonUtils
import app.kvcache.CacheStore
import network.ServiceCreator
import app.book.remote.BookApi
import app.remoteconfig.RemoteSettings
import app.prefs.UserProfileProvider
import java.util.concurrent.TimeUnit

/**
 * Registered under this route so callers can look up the service by path instead of by class.
 */
@Route(path = "/book/service")
class BookServiceImpl : StoryService {

    val bookApi: BookApi by ServiceCreator(BookApi::class.java)

    /**
     * The Boolean passed to onResult is false for a cached result and true for one from the
     * network.
     */
    override suspend fun getForYouBooks(onResult: ((BooksResult?, Boolean?) -> Unit)?, onError: (() -> Unit)?) {
        val cacheKey = ForYouCacheKey(true)
        val firstAttempt = runCatching {
            val cacheKeyName = cacheKey.key
            val zoneName = CacheZone.DEFAULT.zone
            val alwaysRefresh = cacheKey.alwaysRefresh
            val skipCache = cacheKey.skipCache
            if (!skipCache) {
                CacheStore.prepare(cacheKeyName)
                val memory = cacheKey.memoryCache()
                var cacheHit = false
                // memory.first picks the source: false reads the disk zone, true uses the
                // in-memory value in memory.second.
                if (!memory.first) {
                    val cacheData = CacheStore.read(zoneName, cacheKeyName)
                    // An empty disk entry counts as a miss, so the code falls through to the
                    // network request.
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
            val key = cacheKey.key
            val zone = CacheZone.DEFAULT.zone
            val requestResult = runCatching {
                CacheStore.beforeRequest()
                val writeCache = true
                val pageKey = ""
                val page = 0
                val result = bookApi.search(
                    BookRequest2(
                        pageSize = 8,
                        gender = UserProfileProvider().selectedChannel.gender,
                        tags = UserProfileProvider().selectedChannel.tags
                    )
                )
                // A response whose data is null or fails cacheKey.isValid is neither cached nor
                // treated as an error; the final else reports it as onResult(null, true).
                if (result is ApiResult.Success && result.value.data != null && cacheKey.isValid(result.value.data!!)) {
                    val data = result.value.data as BooksResult
                    onResult?.invoke(data, true)
                    if (writeCache) {
                        val json = JsonUtils.gson().toJson(result.value.data!!)!!
                        CacheStore.write(zone, key, json)
                    }
                    // pageKey is always empty here, so savePage never runs.
                    if (pageKey.isNotEmpty()) {
                        CacheStore.savePage(page + 1, pageKey)
                    }
                } else if (result is ApiResult.Failure) {
                    onError?.invoke()
                } else {
                    onResult?.invoke(null, true)
                }
            }
            // A throw inside the request is reported only through onError and does not reach
            // firstAttempt, so it never triggers the retry.
            requestResult.exceptionOrNull()?.let {
                onError?.invoke()
            }
        }
        // The retry below runs only when something outside the inner request threw, such as the
        // cache read or JSON parse; a failed network call is already reported through onError
        // inside the first attempt and returns here.
        if (firstAttempt.exceptionOrNull() == null) {
            return
        }

        // The first attempt failed, so the request is sent once more
        val store = CacheStore
        // The retry asks shouldSaveCache whether to store the response, while the first
        // attempt always writes it.
        val writeCache = shouldSaveCache(CacheZone.DEFAULT, store, cacheKey.key, cacheKey)
        val key = cacheKey.key
        val zone = CacheZone.DEFAULT.zone
        val retryResult = runCatching {
            CacheStore.beforeRequest()
            val pageKey = ""
            val page = 0
            val result = bookApi.search(
                BookRequest2(
                    pageSize = 8,
                    gender = UserProfileProvider().selectedChannel.gender,
                    tags = UserProfileProvider().selectedChannel.tags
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
     * Despite the name, this schedules the periodic bookshelf sync; it does not remove cached
     * data.
     */
    override fun clearCache() {
        try {
            val inputData = Data.Builder().build()
            val config = RemoteSettings.notificationConfig
            val interval = config.networkInterval
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // The interval comes from remote settings in milliseconds; WorkManager raises periods
            // below its minimum to that minimum.
            val myWorkRequest = PeriodicWorkRequest.Builder(
                BookShelfSyncWorker::class.java,
                interval.toLong(),
                TimeUnit.MILLISECONDS
            ).setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 60, TimeUnit.SECONDS)
                .setConstraints(constraints)
                .build()
            // UPDATE keeps one job under this unique name and replaces its request instead of
            // adding a second job.
            BookShelfSyncWorker.workManager.enqueueUniquePeriodicWork(
                "bookshelf_worker.bookshelf_sync",
                ExistingPeriodicWorkPolicy.UPDATE,
                myWorkRequest
            )
        } catch (e: Throwable) {
            Log.e("BookShelfSyncWorker", "start bookshelf worker:bookshelf_worker.bookshelf_sync error, e:", e)
        }
    }
}
