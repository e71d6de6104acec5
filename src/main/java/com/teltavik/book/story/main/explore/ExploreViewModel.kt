/*
 * Runs the explore tab's view model. Actions from the screen start a coroutine that loads the top
 * categories, then moves each result into state through ExploreStateReducer or through the
 * refreshing and error flags. getTopCategories may first fill the state from a memory or disk
 * cache. It then calls BookHttpService and writes a valid response to CacheStore as JSON under the
 * locale key. If a cache step throws, control passes to a second, network-only copy of the fetch.
 * Network errors are caught and shown as an error state; they do not reach the caller.
 */
package com.teltavik.book.story.main.explore

import result.ApiResult
import com.google.gson.reflect.TypeToken
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.launchInViewModel
import com.teltavik.book.base.network.cache.CacheZone
import app.book.remote.BookHttpService
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import config.HomeTopCategoryConfig
import app.kvcache.CacheStore
import cache.keys.CachePolicy
import app.book.api.CategoryResult
import network.ServiceCreator
import storage.shouldSaveCache
import java.lang.reflect.Type
import androidx.lifecycle.LiveData
import app.tab.ServiceLocator

class ExploreViewModel(initialState: ExploreState) :
    MviViewModel<ExploreState, ExploreAction, BaseEffect>(initialState) {

    private val bookHttpService: BookHttpService by ServiceCreator(BookHttpService::class.java)

    /** The category the explore tab is asked to show. */
    fun liveData(): LiveData<String> = ServiceLocator.storyService.keywordFlow

    /**
     * RefreshAction and CheckPreload both end in getTopCategories, and any other action is
     * ignored.
     */
    override fun handleAction(action: ExploreAction) {
        when (action) {
            is ExploreAction.RefreshAction -> {
                refreshAction(action.manual)
            }

            is ExploreAction.CheckPreload -> {
                checkPreload()
            }

            else -> Unit
        }
    }

    /**
     * Starts the same load as checkPreload but leaves the refreshing and error flags unchanged
     * until a result arrives.
     */
    private fun refreshAction(manual: Boolean) {
        launchInViewModel {
            getTopCategories()
        }
    }

    private fun checkPreload() {
        // A retry shows the loading view again until the categories come.
        setState { copy(isRefreshing = true, isError = false) }
        launchInViewModel {
            getTopCategories()
        }
    }

    internal suspend fun getTopCategories() {
        val config = HomeTopCategoryConfig(enabled = true, visible = true)
        // Serve cached categories first, then refresh them from the network.
        val cacheOutcome = runCatching {
            val localeKey = config.localeKey()
            val cacheZone = CacheZone.DEFAULT
            val middlewareZone = cacheZone.zone
            val refreshAfterCache = config.visible
            val refreshOnly = config.enabled
            // This block runs only when config.enabled is false; enabled is set to true above, so
            // the block is skipped.
            if (!refreshOnly) {
                CacheStore.prepare(localeKey)
                val memoryCache = CachePolicy.getMemoryCache()
                var servedFromCache = false
                // The first value of the pair tells whether memory holds a result. If it does not,
                // the disk copy is read and parsed with Gson, and an empty string counts as no
                // copy.
                if (!memoryCache.first) {
                    val cachedRaw = CacheStore.read(middlewareZone, localeKey)
                    if (cachedRaw.isNotEmpty()) {
                        val categoryType: Type = object : TypeToken<CategoryResult>() {}.type
                        val hydrated =
                            JsonUtils.gson().fromJson<CategoryResult>(cachedRaw, categoryType)
                        setState(ExploreStateReducer(hydrated))
                        servedFromCache = true
                    }
                } else {
                    val hydrated = memoryCache.second
                    if (hydrated != null) {
                        // The memory value is held untyped and cast here, so a value of another
                        // type throws and sends control to the fallback fetch.
                        setState(ExploreStateReducer(hydrated as CategoryResult))
                        servedFromCache = true
                    }
                }
                // Returning here ends runCatching successfully, so the method returns with the
                // cached state and makes no network call. This happens only when config.visible is
                // false and the cache had a hit.
                if (!refreshAfterCache && servedFromCache) {
                    return@runCatching
                }
            }

            val requestKey = config.localeKey()
            val zone = cacheZone.zone
            // The request's exceptions are caught here, so cacheOutcome fails only when a cache
            // step or the locale key lookup throws.
            val fetchError = runCatching {
                CacheStore.beforeRequest()
                val result = bookHttpService.getTopCategories()
                val writeCache = true
                val pageKey = ""
                val page = 0
                // Only a success whose data is non-null and passes config.isValid is reduced and
                // cached. A success with null or rejected data falls to the last branch, which
                // reduces null.
                if (result is ApiResult.Success && result.value.data != null &&
                    config.isValid(result.value.data!!)
                ) {
                    LogUtils.instance.logVerbose("")
                    setState(ExploreStateReducer(result.value.data))
                    if (writeCache) {
                        val json = JsonUtils.gson().toJson(result.value.data!!)!!
                        CacheStore.write(zone, requestKey, json)
                    }
                    if (pageKey.isNotEmpty()) {
                        CacheStore.savePage(page + 1, pageKey)
                    }
                } else if (result is ApiResult.Failure) {
                    LogUtils.instance.logVerbose(result.error.toString())
                    setState { copy(isRefreshing = false, isError = true) }
                } else {
                    setState(ExploreStateReducer(null))
                }
            }.exceptionOrNull()
            if (fetchError != null) {
                LogUtils.instance.logError("", fetchError.message.toString())
                setState { copy(isRefreshing = false, isError = true) }
            }
        }

        if (cacheOutcome.exceptionOrNull() == null) {
            return
        }

        // Reading the cache failed: load straight from the network.
        val fallbackKey = config.localeKey()
        val cacheZone = CacheZone.DEFAULT
        // On this path the response is cached only when shouldSaveCache allows it. The path above
        // always writes.
        val writeCache = shouldSaveCache(cacheZone, CacheStore, fallbackKey, config)
        val requestKey = config.localeKey()
        val zone = cacheZone.zone
        // This is the same fetch as above but with no outer catch, so a failure here is logged and
        // shown as an error with no further retry.
        val fetchError = runCatching {
            CacheStore.beforeRequest()
            val result = bookHttpService.getTopCategories()
            val pageKey = ""
            val page = 0
            if (result is ApiResult.Success && result.value.data != null &&
                config.isValid(result.value.data!!)
            ) {
                LogUtils.instance.logVerbose("")
                setState(ExploreStateReducer(result.value.data))
                if (writeCache) {
                    val json = JsonUtils.gson().toJson(result.value.data!!)!!
                    CacheStore.write(zone, requestKey, json)
                }
                if (pageKey.isNotEmpty()) {
                    CacheStore.savePage(page + 1, pageKey)
                }
            } else if (result is ApiResult.Failure) {
                LogUtils.instance.logVerbose(result.error.toString())
                setState { copy(isRefreshing = false, isError = true) }
            } else {
                setState(ExploreStateReducer(null))
            }
        }.exceptionOrNull()
        if (fetchError != null) {
            LogUtils.instance.logError("", fetchError.message.toString())
            setState { copy(isRefreshing = false, isError = true) }
        }
    }
}
