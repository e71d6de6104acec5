package com.teltavik.book.story.service

import android.content.Context
import app.book.remote.BookApi
import result.ApiResult
import app.kvcache.CacheStore
import config.HotCategoryConfig
import storage.shouldSaveCache
import category.HotCategoryRequest
import app.book.api.HottestCategoryBookResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.StoryService
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.evdetro.framework.core.utils.JsonUtils
import network.ServiceCreator as ServiceDelegate
import event.ValueEvent
import prefs.StoryPreferences
import app.prefs.UserProfileProvider

@Route(path = "/book/service")
class BookServiceImpl : StoryService {

    companion object {
        var cacheEnabled: Boolean = false
        var allowPopup: Boolean = false
    }

    private val storyPrefs by lazy { StoryPreferences() }

    val bookApi: BookApi by ServiceDelegate(BookApi::class.java)

    val categoryEvent = ValueEvent<String>()

    override fun isDownloading(): Boolean {
        // downloadDeadline is compared as epoch milliseconds. Downloading counts as active until
        // that time.
        return System.currentTimeMillis() < storyPrefs.downloadDeadline
    }

    /**
     * @param bookId 书籍id
     * @return 请求成功返回200，失败返回服务端错误码，其他情况返回0
     */
    override suspend fun checkCanDownload(bookId: String): Int {
        // The return value is 200 on success, the server code on failure, and 0 for any other
        // result type.
        return when (val result = bookApi.checkCanDownload(bookId)) {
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
     * Cached data is delivered with a false flag and network data with a true flag. A null result
     * with true means the request finished but returned nothing usable.
     */
    override suspend fun getHottestCategory(
        onCache: ((HottestCategoryBookResult?, Boolean) -> Unit)?,
        onFailed: (() -> Unit)?,
    ) {
        val config = HotCategoryConfig(true)

        runCatching {
            //检查缓存中的数据是否有效，返回有效的数据
            val cacheKey = config.cacheKey()
            val cacheZone = CacheZone.DEFAULT
            val topic = cacheZone.zone
            val cacheEmpty = config.enabled
            val expired = config.visible

            // The cache is read only when config.visible is false. Otherwise the code goes
            // straight to the network request.
            if (!expired) {
                val savedTime = CacheStore.prepare(cacheKey)
                // A save time of 0 is treated as nothing ever saved, so the cache is skipped.
                if (savedTime != 0L && System.currentTimeMillis() - savedTime < 86400L) {
                    val pair = config.memoryCache()
                    var delivered = false
                    // When pair.first is true, the in-memory value in pair.second is used and the
                    // store is not read. An empty stored string delivers nothing.
                    if (!pair.first) {
                        val response = CacheStore.read(topic, cacheKey)
                        if (response.isNotEmpty()) {
                            val dataType = object : TypeToken<HottestCategoryBookResult>() {}.type
                            val result: HottestCategoryBookResult = JsonUtils.gson().fromJson(response, dataType)
                            onCache?.invoke(result, false)
                            delivered = true
                        }
                    } else {
                        pair.second?.let {
                            onCache?.invoke(it, false)
                            delivered = true
                        }
                    }
                    //缓存中的数据还有效, 直接返回缓存
                    if (!cacheEmpty && delivered) {
                        // The network request is skipped only if a cached value was actually
                        // delivered and config.enabled is false. Otherwise the callback may fire
                        // twice: once from the cache and once from the network.
                        return@runCatching
                    }
                }
            }

            val saveKey = config.cacheKey()
            val saveTopic = cacheZone.zone
            val saveCache = true
            // countKey is always empty here, so the saveCount branch below never runs.
            val countKey = ""
            val count = 0

            // This inner runCatching keeps request failures from reaching the outer onFailure.
            // That prevents a second request from being sent.
            runCatching {
                CacheStore.beforeRequest()
                //发送在线请求
                val result = bookApi.getHottestCategory(HotCategoryRequest(UserProfileProvider().selectedChannel.gender))
                // Data that is present but rejected by config.isValid is handled like a success
                // with no data, so it reaches onCache(null, true).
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
                // Only ApiResult.Failure counts as failure. Any other result type gives
                // onCache(null, true).
                if (result is ApiResult.Failure) {
                    onFailed?.invoke()
                } else {
                    onCache?.invoke(null, true)
                }
            }.onFailure {
                // A thrown exception, such as the !! on toJson, reports failure even if onCache
                // already got the data.
                onFailed?.invoke()
            }
        }.onFailure {
            //尝试读取缓存时出现异常，重新发送在线请求
            val cacheKey = config.cacheKey()
            val cacheZone = CacheZone.DEFAULT
            // Unlike the main path, which always saves, this path lets shouldSaveCache decide
            // whether to write the cache.
            val saveCache = shouldSaveCache(cacheZone, CacheStore, cacheKey, config)
            val saveKey = config.cacheKey()
            val saveTopic = cacheZone.zone
            val countKey = ""
            val count = 0

            // This repeats the request logic for the case where reading the cache threw, for
            // example a JSON parse error.
            runCatching {
                CacheStore.beforeRequest()
                val result = bookApi.getHottestCategory(HotCategoryRequest(UserProfileProvider().selectedChannel.gender))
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

    override fun getBookShelfListFragment(): BookShelfListFragment {
        return BookShelfListFragment()
    }

    override fun openBook(category: String) {
        // The category is only posted to categoryEvent. Observers of that event perform the
        // opening.
        categoryEvent.post(category)
    }

    override fun init(context: Context?) {
    }
}
