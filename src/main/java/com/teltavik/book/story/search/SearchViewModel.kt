/*
 * Drives the search screen by turning UI actions from onAction, directly or through handleAction,
 * into state reductions, one-shot effects or background coroutines. The default page is filled by
 * two suspend loaders, one for hot keywords and one for popular books. Each loader checks an
 * in-memory cache, then a disk entry in CacheStore, and calls SearchApi only when nothing was
 * cached or the config's enabled flag forces a refresh. Valid responses are reduced into
 * SearchState and written back to CacheStore, so the next load can skip the network. Errors are
 * caught and logged inside the loaders rather than passed to callers.
 */
package com.teltavik.book.story.search

import result.ApiResult.Failure
import result.ApiResult.Success
import app.kvcache.CacheStore
import storage.shouldSaveCache
import cache.keys.CachePolicy
import handler.HttpRouteCallback
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.launch
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.base.share.book.BookEventHandlerAlt
import com.teltavik.book.reader.main.StateReducer as ReaderModeReducer
import app.book.remote.SearchApi
import app.dratetix.AppStorageHolder
import app.book.remote.SearchRequest
import com.teltavik.book.story.export.data.GetPopularBookResponse
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import network.ServiceCreator
import app.search.config.SearchHotWordsConfig
import app.search.config.SearchPopularBooksConfig
import kotlinx.coroutines.Dispatchers
import com.teltavik.book.story.search.getDefaultData as loadDefaultData

class SearchViewModel(initialState: SearchState) : MviViewModel<SearchState, SearchAction, BaseEffect>(initialState) {

    /**
     * The JvmName renames the generated getter; without it the property's getter would get the JVM
     * name getSearchApi and clash with the explicit getSearchApi() below.
     */
    @get:JvmName("searchApiRef")
    private val searchApi: SearchApi by ServiceCreator(SearchApi::class.java)

    fun getSearchApi(): SearchApi = searchApi

    /** Actions sent through dispatch, as the list's load-more does. */
    override fun handleAction(action: SearchAction) = onAction(action)

    /**
     * Maps each SearchAction kind to state changes and effects; network and database work is
     * launched in coroutines rather than done inside this call.
     */
    fun onAction(action: SearchAction) {
        when (action) {
            is SearchAction.GetDefaultData -> {
                // The default page is SearchViewModelGetDefaultData.kt's getDefaultData (the private
                // member of that name would win): hot words, popular books and the stored history,
                // then isSearching off. It reads Room, which refuses the main thread.
                launch(Dispatchers.IO) { loadDefaultData() }
            }

            is SearchAction.Search -> {
                val keyword = action.text
                // An empty keyword, for example after the user clears the box, reloads the default
                // page instead of searching and emits a BookEventHandlerAlt effect alongside.
                if (keyword.isEmpty()) {
                    launch(Dispatchers.IO) { loadDefaultData() }
                    emit(BookEventHandlerAlt(this, 5))
                } else {
                    // The state update is applied before the SearchOnStateAction effect is emitted
                    // with the same keyword.
                    reduce { HttpRouteCallback(keyword, 7).invoke(this) }
                    emit(SearchOnStateAction(this, keyword))
                }
            }

            is SearchAction.SearchMore -> {
                // Load-more first reduces the state with ReaderModeReducer(8), then emits
                // SearchMoreOnStateAction, which receives the view model itself.
                reduce(ReaderModeReducer(8))
                emit(SearchMoreOnStateAction(this))
            }

            is SearchAction.ClearHistoryAction -> {
                clearHistory()
            }

            is SearchAction.InputKeyword -> {
                // Only the text is stored; typing starts no search, which waits for a Search
                // action.
                reduce { copy(search = action.text) }
            }

            is SearchAction.ChangeSort -> {
                // A sort change only updates the state with the new sortType.
                reduce(SearchStateReducer(action.sortType))
            }
        }
    }

    /**
     * Runs both loaders one after the other in one coroutine, so popular books are requested only
     * after the hot-word load returns; each loader catches its own errors, so a hot-word failure
     * does not stop the books load.
     */
    private fun getDefaultData() {
        launch {
            getHotWordsAction()
            getPopularBooks()
        }
    }

    /**
     * Same sequence as getDefaultData: hot words first, then popular books, in one coroutine.
     */
    private fun search() {
        launch {
            getHotWordsAction()
            getPopularBooks()
        }
    }

    private fun clearHistory() {
        // Runs on IO because deleteAll is a database call; the history in state is cleared only
        // after deleteAll returns, so if the delete throws, the visible history stays as it was.
        launch(Dispatchers.IO) {
            AppStorageHolder.getSearchDao().deleteAll()
            setState { copy(history = emptyList()) }
        }
    }

    /**
     * 加载热门搜索关键词
     */
    suspend fun getHotWordsAction() {
        // A fresh config object supplies the cache key, the enabled flag and the isValid check
        // used throughout this load.
        val policy = SearchHotWordsConfig()
        try {
            val cacheKey = policy.cacheKey()
            val cacheZone = CacheZone.DEFAULT.zone
            // enabled acts as a force-refresh flag: when true, the network is queried even after a
            // cache hit, so cached words show first and are then replaced.
            val forceRefresh = policy.enabled
            CacheStore.prepare(cacheKey)

            // A memory hit holding null counts as no cache, and a memory miss falls through to the
            // disk entry, where an empty string also counts as no cache.
            val (hit, cached) = CachePolicy.getMemoryCache()
            var cacheUsed = false
            if (!hit) {
                val cacheValue = CacheStore.read(cacheZone, cacheKey)
                if (cacheValue.isNotEmpty()) {
                    val cachedList =
                        JsonUtils.gson().fromJson<List<String>>(cacheValue, SearchHistoryTypeToken().type)
                    reduce(HotKeywordsReducer(list = cachedList))
                    cacheUsed = true
                }
            } else if (cached != null) {
                @Suppress("UNCHECKED_CAST")
                reduce(HotKeywordsReducer(list = cached as List<String>))
                cacheUsed = true
            }

            // Example: memory miss, disk holds a JSON list, enabled false, so the list is reduced
            // and the method returns here with no request. With enabled true, or with an empty
            // disk entry, it goes on to the request. This return leaves the method without
            // entering the outer catch.
            if (!forceRefresh && cacheUsed) {
                return
            }

            try {
                CacheStore.beforeRequest()
                when (val result = searchApi.getHotWords(SearchRequest(limit = 5))) {
                    is Success -> {
                        val data = result.value.data
                        // Valid data replaces the state and is persisted for the next load; null
                        // or invalid data clears the words by reducing with null, and nothing is
                        // written.
                        if (data != null && policy.isValid(data)) {
                            reduce(HotKeywordsReducer(list = data))
                            CacheStore.write(cacheZone, cacheKey, JsonUtils.gson().toJson(data))
                        } else {
                            reduce(HotKeywordsReducer(null))
                        }
                    }

                    is Failure -> {
                        // A Failure is only logged, so any list already reduced from the cache
                        // stays on screen.
                        LogUtils.e(result.error.toString())
                    }

                    else -> {
                        reduce(HotKeywordsReducer(null))
                    }
                }
            } catch (e: Throwable) {
                // Exceptions thrown by the request or the reductions are logged here, so they
                // never reach the outer catch and never trigger the retry below.
                LogUtils.e(e.message)
            }
        } catch (e: Throwable) {
            // Reading the cache failed: request again and write the result only when the cache allows it
            val writeCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, policy.cacheKey(), policy)
            val retryKey = policy.cacheKey()
            val retryZone = CacheZone.DEFAULT.zone
            try {
                CacheStore.beforeRequest()
                when (val result = searchApi.getHotWords(SearchRequest(limit = 5))) {
                    is Success -> {
                        val data = result.value.data
                        if (data != null && policy.isValid(data)) {
                            reduce(HotKeywordsReducer(list = data))
                            if (writeCache) {
                                CacheStore.write(retryZone, retryKey, JsonUtils.gson().toJson(data))
                            }
                        } else {
                            reduce(HotKeywordsReducer(null))
                        }
                    }

                    is Failure -> {
                        LogUtils.e(result.error.toString())
                    }

                    else -> {
                        reduce(HotKeywordsReducer(null))
                    }
                }
            } catch (retryError: Throwable) {
                // A failing retry is only logged, and the state keeps whatever it held.
                LogUtils.e(retryError.message)
            }
        }
    }

    /**
     * 加载热门搜索书籍
     */
    suspend fun getPopularBooks() {
        // Same cache-then-network flow as getHotWordsAction, except that the cached value is the
        // whole GetPopularBookResponse and the request sets no limit.
        val policy = SearchPopularBooksConfig()
        try {
            val cacheKey = policy.cacheKey()
            val cacheZone = CacheZone.DEFAULT.zone
            val forceRefresh = policy.enabled
            CacheStore.prepare(cacheKey)

            val (hit, cached) = CachePolicy.getMemoryCache()
            var cacheUsed = false
            if (!hit) {
                val cacheValue = CacheStore.read(cacheZone, cacheKey)
                if (cacheValue.isNotEmpty()) {
                    val cachedResponse =
                        JsonUtils.gson().fromJson<GetPopularBookResponse>(cacheValue, PopularBookResponseTypeToken().type)
                    reduce(TrendingBooksReducer(cachedResponse))
                    cacheUsed = true
                }
            } else if (cached != null) {
                @Suppress("UNCHECKED_CAST")
                reduce(TrendingBooksReducer(cached as GetPopularBookResponse))
                cacheUsed = true
            }

            if (!forceRefresh && cacheUsed) {
                return
            }

            try {
                CacheStore.beforeRequest()
                when (val result = searchApi.getPopularSearchBooks(SearchRequest(limit = null))) {
                    is Success -> {
                        val data = result.value.data
                        if (data != null && policy.isValid(data)) {
                            reduce(TrendingBooksReducer(data))
                            CacheStore.write(cacheZone, cacheKey, JsonUtils.gson().toJson(data))
                        } else {
                            reduce(TrendingBooksReducer(null))
                        }
                    }

                    is Failure -> {
                        // Unlike the hot-word loader, a Failure here also reduces
                        // ErrorStateReducer, so the screen shows an error state even when cached
                        // books were reduced just before.
                        reduce(ErrorStateReducer)
                        LogUtils.e(result.error.toString())
                    }

                    else -> {
                        reduce(TrendingBooksReducer(null))
                    }
                }
            } catch (e: Throwable) {
                // A thrown request error sets the same error state as a Failure result, then logs
                // the message.
                reduce(ErrorStateReducer)
                LogUtils.e(e.message)
            }
        } catch (e: Throwable) {
            // Reading the cache failed: request again and write the result only when the cache allows it
            val writeCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, policy.cacheKey(), policy)
            val retryKey = policy.cacheKey()
            val retryZone = CacheZone.DEFAULT.zone
            try {
                CacheStore.beforeRequest()
                when (val result = searchApi.getPopularSearchBooks(SearchRequest(limit = null))) {
                    is Success -> {
                        val data = result.value.data
                        if (data != null && policy.isValid(data)) {
                            reduce(TrendingBooksReducer(data))
                            if (writeCache) {
                                CacheStore.write(retryZone, retryKey, JsonUtils.gson().toJson(data))
                            }
                        } else {
                            reduce(TrendingBooksReducer(null))
                        }
                    }

                    is Failure -> {
                        // The retry path reports failures the same way as the first attempt:
                        // ErrorStateReducer plus a log line.
                        reduce(ErrorStateReducer)
                        LogUtils.e(result.error.toString())
                    }

                    else -> {
                        reduce(TrendingBooksReducer(null))
                    }
                }
            } catch (retryError: Throwable) {
                reduce(ErrorStateReducer)
                LogUtils.e(retryError.message)
            }
        }
    }
}
