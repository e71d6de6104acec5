/*
 * Warms a local cache with one category's book-list pages so that a later list load can read them
 * instead of waiting on the network. run checks the page being shown, two remote flags and the
 * caller's enablePreload, then may refetch the current page (only when it is page 1) and fetch the
 * following one. Each fetch runs on the IO dispatcher, and run suspends until it finishes, so the
 * two happen one after the other. A success with data advances the category's step counter in
 * ActionSettings, sends a success stat and stores the time-stamped list as Gson JSON in
 * CacheStore.
 */
package com.teltavik.book.story.list

import app.book.api.BookRequest2
import app.book.api.BooksResult
import result.ApiResult
import app.remoteconfig.RemoteSettings
import app.statistics.events.StatEvent
import com.teltavik.book.base.local.AppLocalConfigManager
import com.teltavik.global.stat.HttpReportStatEvent
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.ActionSettings
import app.kvcache.CacheStore

class PreloadCategoryBookListTask(
    private val page: Int,
    private val enablePreload: Boolean,
    private val category: String,
    private val viewModel: BookViewModel,
    private val recId: String,
    private val categoryKey: String
) {
    suspend fun run() {
        // The refresh stage is limited to page 1, but the next-page block below runs for any page,
        // so page=1 can issue two requests in turn, for page 1 and then page 2.
        if (page == 1) {
            // 刷新预加载阶段（page=1）
            if (RemoteSettings.enablePreloadRefresh && enablePreload) {
                withContext(Dispatchers.IO) {
                    preloadCategoryFirstPage(category, viewModel, recId, page, categoryKey)
                }
            }
        }
        // 下一页预加载
        if (RemoteSettings.enablePreloadNext && enablePreload) {
            // The step is read before the request, and the refresh has already finished by now: a
            // step of 3 becomes 4 after a successful refresh, then this block reads 4 and writes
            // 5.
            val nextPage = page + 1
            val nextStep = ActionSettings(category).actionCategoryStep + 1
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                val response =
                    viewModel.bookService.getBookList(
                        BookRequest2(page = nextPage, cateId = category, recId = recId)
                    )
                val country = AppLocalConfigManager.currentCountryLang.country
                val lang = AppLocalConfigManager.currentCountryLang.lang
                // The key uses categoryKey while the request uses category, so a reader must build
                // the same string, e.g. preload_<country>_<lang>_<categoryKey>_2_<recId> for page
                // 2.
                val cacheKey = "preload_${country}_${lang}_${categoryKey}_${nextPage}_${recId}"
                // elapsed covers the network call and the two locale reads, not the cache write.
                val elapsed = System.currentTimeMillis() - startTime
                if (response is ApiResult.Success) {
                    val data = response.value.data
                    // A Success whose data is null leaves everything untouched: no step change, no
                    // stat and no cache entry.
                    data?.let {
                        ActionSettings(category).actionCategoryStep = nextStep
                        LogUtils.log(viewModel.categoryViewName)
                        val list = data.books
                        val size = list.size
                        StatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                            uriKey.setValue("/v1/book/${category}_cache_page_${nextPage}")
                            elapsedTimeKey.setValue(elapsed)
                        }.sendEvent()
                        // withCacheTime stamps the moment of storing, so a reader of this entry
                        // can judge its age.
                        CacheStore.putString(
                            cacheKey,
                            JsonUtils.gson().toJson(data.withCacheTime(System.currentTimeMillis()))
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fetches the given page of the category once more and stores it under its preload key, as the
 * next-page step does; the step counter and the report move only on a response with data.
 */
private suspend fun preloadCategoryFirstPage(
    category: String,
    viewModel: BookViewModel,
    recId: String,
    page: Int,
    categoryKey: String
) {
    // The value written later is this read plus one, not a fresh read taken after the fetch.
    val nextStep = ActionSettings(category).actionCategoryStep + 1
    val startTime = System.currentTimeMillis()
    val response = viewModel.bookService.getBookList(
        BookRequest2(page = page, cateId = category, recId = recId)
    )
    val country = AppLocalConfigManager.currentCountryLang.country
    val lang = AppLocalConfigManager.currentCountryLang.lang
    val cacheKey = "preload_${country}_${lang}_${categoryKey}_${page}_${recId}"
    val elapsed = System.currentTimeMillis() - startTime
    if (response is ApiResult.Success) {
        response.value.data?.let { data ->
            ActionSettings(category).actionCategoryStep = nextStep
            LogUtils.log(viewModel.categoryViewName)
            StatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                // One fixed uri per category for refresh reports, unlike the page-numbered uri of
                // next-page reports.
                uriKey.setValue("/v1/book/${category}_cache_refresh")
                elapsedTimeKey.setValue(elapsed)
            }.sendEvent()
            CacheStore.putString(
                cacheKey,
                JsonUtils.gson().toJson(data.withCacheTime(System.currentTimeMillis()))
            )
        }
    }
}
