package com.teltavik.book.story.service

import app.book.api.CommonBookRequest
import app.book.api.CommonBookResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.base.share.manager.ShareManager
import com.teltavik.book.story.export.StoryService
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import config.RecommendBooksConfig
import androidx.lifecycle.MutableLiveData as CacheKey
import entry.StoryEntry
import storage.shouldSaveCache
import result.ApiResult
import cache.keys.CachePolicy
import prefs.StoryPrefs
import app.book.remote.BookApi
import network.ServiceCreator
import app.kvcache.CacheStore
import app.prefs.UserProfileProvider

@Route(path = "/book/service")
class BookServiceImpl  : StoryService {
    companion object {
        @JvmField
        var initialized = false
    }

    @JvmField
    val shareManager = lazy(ShareManager(2))

    @JvmField
    val bookApiCreator = ServiceCreator(BookApi::class.java)

    lateinit var cache: CacheKey<String>

    override fun getLastStory(): TelraLio? {
        val story = StoryPrefs().lastStory
        // An empty bookId marks that no story was stored.
        return if (story.bookId.isEmpty()) null else story
    }

    override suspend fun getRecommendBooks(
        onSuccess: ((CommonBookResult?, Boolean) -> Unit)?, onFailure: (() -> Unit)?
    ) {

        val policy = RecommendBooksConfig(true)
        var key = policy.cacheKey()
        var zone = CacheZone.DEFAULT.zone


        var allowCacheWrite = true
        try {
            if (!policy.visible) {
                val createdAt = CacheStore.prepare(key)
                // The age check compares milliseconds against 24 * 60 * 60 = 86400, so a cache
                // entry counts as recent only for about 86 seconds; a timestamp of 0 means no
                // entry was stored.
                val recent = createdAt != 0L && System.currentTimeMillis() - createdAt < 24 * 60 * 60L
                if (recent) {
                    var cachedDelivered = false
                    val memoryEntry = CachePolicy.getMemoryCache()
                    // A false first flag means no memory entry, so the persisted JSON in the zone
                    // is read instead.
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
                        onSuccess?.invoke(memoryEntry.second as CommonBookResult, false)
                        cachedDelivered = true
                    }
                    // Returns early only when the policy is disabled and a cached result was
                    // handed over; otherwise a network refresh follows and onSuccess fires a
                    // second time with true.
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
                getBookApi().recommendBooks(CommonBookRequest(gender))
            var queryData: CommonBookResult? = null
            if (apiResult is ApiResult.Success) {
                queryData = apiResult.value.data
            }
            // A result without items counts as empty: a Failure calls onFailure, any other outcome
            // reports null with the fresh flag.
            if (queryData != null && policy.isValid(queryData)) {
                onSuccess?.invoke(queryData, true)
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
                    onSuccess?.invoke(null, true)
                }
            }
        } catch (netError: Throwable) {
            // Thrown errors, including ones from the callbacks or from saving, end here and call
            // onFailure.
            onFailure?.invoke()
            LogUtils.e(netError.message)
        }
    }

    override fun createStoryEntry(): StoryEntry = StoryEntry()

}
