/*
 * Loads the latest-update book list into this tab's MVI state. It shows a cached copy first, then
 * fetches from the book API when a refresh is forced or no cache is found. onAction is the entry
 * point: a refresh clears hasError, updates state and launches getNewLatestUpdateBooks on
 * viewModelScope, while a preload check reruns the load only after a failure. Every result reaches
 * state through reduce with UtmOrStateUpdater, and valid network results are written back to
 * CacheStore under the options' cache key. hasError links a load to later preload checks.
 */
package com.teltavik.book.story.main.home.newtab

import app.book.remote.BookApi
import app.tab.ServiceLocator
import com.teltavik.book.story.export.StoryService
import app.kvcache.CacheStore
import com.google.gson.reflect.TypeToken
import com.teltavik.book.base.BaseEffect
import kotlinx.coroutines.launch
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.base.share.manager.UtmOrStateUpdater
import com.teltavik.book.reader.main.ReaderClickHandler
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.JsonUtils
import storage.shouldSaveCache
import app.book.api.BookRequest2
import app.book.api.BooksResult
import result.ApiResult
import network.ServiceCreator
import config.LatestUpdateBooksConfig
import cache.keys.CachePolicy
import app.prefs.UserProfileProvider

class BookNewViewModel(initialState: BookNewState) :
    MviViewModel<BookNewState, BookNewAction, BaseEffect>(initialState) {

    /**
     * Set true by any failed fetch or thrown error and cleared only by RefreshAction; CheckPreload
     * reads it to decide whether to retry.
     */
    var hasError = false

    suspend fun getNewLatestUpdateBooks(forceRefresh: Boolean, skipCache: Boolean) {
        // forceRefresh becomes options.enabled and skipCache becomes options.visible. For example,
        // (true, false) shows the cache and then still fetches.
        val options = LatestUpdateBooksConfig(enabled = forceRefresh, visible = skipCache)

        val zone = CacheZone.DEFAULT

        try {

            // Show cached data first; without a forced refresh that is enough
            if (!options.visible) {

                CacheStore.prepare(options.cacheKey())

                // When alreadyNull is false the disk cache is read; when it is true, a non-null
                // fallback object is shown instead.
                val (alreadyNull, fallback) = CachePolicy.getMemoryCache()

                if (!alreadyNull) {
                    val cached = CacheStore.read(zone.zone, options.cacheKey())
                    // An empty string skips the early return, so the network is called even
                    // without a forced refresh.
                    if (cached.isNotEmpty()) {
                        val type = object : TypeToken<BooksResult>() {}.type
                        // Malformed cached JSON throws here and is handled by the outer catch, not
                        // by the fetch's runCatching.
                        val cachedData: BooksResult = JsonUtils.gson().fromJson(cached, type)
                        reduce(UtmOrStateUpdater(cachedData, 1))
                        if (!options.enabled) {
                            return
                        }
                    }
                } else if (fallback != null) {
                    // A fallback that is not a BooksResult throws ClassCastException, which also
                    // ends up in the outer catch.
                    @Suppress("UNCHECKED_CAST")
                    reduce(UtmOrStateUpdater(fallback as BooksResult, 1))
                    if (!options.enabled) {
                        return
                    }
                }
            }

            // runCatching absorbs network errors, so only the cache step can reach the catch
            // below.
            runCatching {
                CacheStore.beforeRequest()
                // The request takes the selected channel's gender and tags; a new
                // UserProfileProvider is created for each value.
                val response = bookHttpService.getBookList( BookRequest2(channelId = UserProfileProvider().selectedChannel.gender, categoriesId = UserProfileProvider().selectedChannel.tags) )
                val data = if (response is ApiResult.Success) response.value.data else null
                if (data != null && options.isValid(data)) {
                    // State is updated before the write, so a failing write still leaves the data
                    // shown but sets hasError.
                    reduce(UtmOrStateUpdater(data, 1))

                    CacheStore.write(zone.zone,options.cacheKey(), JsonUtils.gson().toJson(data))
                } else if (response is ApiResult.Failure) {
                    hasError = true
                    response.error.toString()
                } else {
                    // A success with null data, or data that fails isValid, passes null to the
                    // state updater.
                    reduce(UtmOrStateUpdater(null, 1))
                }

            }.onFailure { error ->
                hasError = true
                error.message
            }

        } catch (error: Throwable) {

            // Any exception from the cache step lands here; the fetch is retried once and only
            // written back if shouldSaveCache allows it.
            val shouldCache =
                shouldSaveCache(zone, CacheStore, options.cacheKey(), options)

            runCatching {
                CacheStore.beforeRequest()
                val response = bookHttpService.getBookList( BookRequest2(channelId = UserProfileProvider().selectedChannel.gender,categoriesId = UserProfileProvider().selectedChannel.tags) )
                val data = if (response is ApiResult.Success) response.value.data else null
                if (data != null && options.isValid(data)) {
                    reduce(UtmOrStateUpdater(data, 1))
                    if (shouldCache) {
                        CacheStore.write(zone.zone,options.cacheKey(), JsonUtils.gson().toJson(data))
                    }
                } else if (response is ApiResult.Failure) {
                    hasError = true
                    response.error.toString()
                } else {
                    reduce(UtmOrStateUpdater(null, 1))
                }
            }.onFailure { error ->
                hasError = true
                error.message
            }
        }
    }

    private val bookHttpService by ServiceCreator(BookApi::class.java)

    /** The same service, for the load-more block that runs outside this class. */
    val bookHttpServiceDelegate: BookApi get() = bookHttpService

    /** The story service that loads the hot and for-you lists with their own caches. */
    val newChannelRepo: StoryService get() = ServiceLocator.storyService

    fun onAction(action: BookNewAction) {
        when (action) {
            is BookNewAction.RefreshAction -> {
                val manual = action.manual
                hasError = false
                // This reduce runs synchronously, before the launched load begins.
                reduce(ReaderClickHandler(2))
                // skipCache is always false here, so the cache is shown first; manual decides
                // whether the network is also hit.
                viewModelScope.launch { getNewLatestUpdateBooks(manual, false) }
            }
            is BookNewAction.GetMoreBook -> emit(MoreUpdatedBooksHandler(this))
            is BookNewAction.CheckPreload -> viewModelScope.launch {
                // hasError is not reset here; with a cache present and no forced refresh, the load
                // returns early and the flag stays true.
                if (hasError) {
                    getNewLatestUpdateBooks(false, false)
                }
            }
            is BookNewAction.GetAds -> emit(GetAdsHandler(this))
        }
    }
}
