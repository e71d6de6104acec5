/*
 * Preloads the personalised "for you" book list into CacheStore so that later loads can be served
 * from the cache. run can refetch page 1 when it is the page being shown, then fetch the following
 * page, each on the IO dispatcher and one after the other, gated by remote flags and
 * enablePreload. Each request carries the user's selected channel gender and tags and the caller's
 * recId. A success with data bumps actionForYouStep in ActionSettings(key), reports the elapsed
 * time and writes the time-stamped list as Gson JSON under a locale-, page- and recId-specific
 * key.
 */
package com.teltavik.book.story.list

import app.book.api.BookRequest2
import app.book.api.BooksResult
import result.ApiResult
import app.remoteconfig.RemoteSettings
import app.statistics.events.StatEvent
import app.prefs.UserProfileProvider
import com.teltavik.book.base.local.AppLocalConfigManager
import com.teltavik.global.stat.HttpReportStatEvent
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.ActionSettings
import app.kvcache.CacheStore

class PreloadForYouBookListTask(
    private val page: Int,
    private val enablePreload: Boolean,
    private val key: String,
    private val viewModel: BookViewModel,
    private val requestRecId: String
) {
    suspend fun run() {
        // Only page 1 gets the refresh preload; the next-page block still runs afterwards, so
        // page=1 ends up requesting pages 1 and 2.
        if (page == 1) {
            // 刷新预加载阶段（page=1）
            if (RemoteSettings.enablePreloadRefresh && enablePreload) {
                withContext(Dispatchers.IO) {
                    // The step is read before the request; on success it is set to this value plus
                    // one, whatever it became in between.
                    val nextStep = ActionSettings(key).actionForYouStep + 1
                    val startTime = System.currentTimeMillis()
                    val response = viewModel.bookService.getForYouBooks(
                        BookRequest2(page = page, channelId = UserProfileProvider().selectedChannel.gender, categoriesId = UserProfileProvider().selectedChannel.tags, recId = requestRecId)
                    )
                    val country = AppLocalConfigManager.currentCountryLang.country
                    val lang = AppLocalConfigManager.currentCountryLang.lang
                    // The key holds the literal foryou instead of key, so it depends only on
                    // locale, page and recId, e.g. preload_<country>_<lang>_foryou_1_<recId>.
                    val cacheKey = "preload_${country}_${lang}_foryou_${page}_${requestRecId}"
                    val elapsed = System.currentTimeMillis() - startTime
                    if (response is ApiResult.Success) {
                        val books = response.value.data
                        // Null data in a Success is skipped entirely: no step bump, stat or cache
                        // write.
                        books?.let {
                            ActionSettings(key).actionForYouStep = nextStep
                            val size = books.books.size
                            com.evdetro.framework.core.utils.LogUtils.log(viewModel.viewName)
                            StatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                                // A fixed uri for refresh reports, separate from the page-numbered
                                // next-page uri below.
                                uriKey.setValue("/v1/book/foryou_preload_refresh")
                                elapsedTimeKey.setValue(elapsed)
                            }.sendEvent()
                            CacheStore.putString(
                                cacheKey,
                                JsonUtils.gson().toJson(books.withCacheTime(System.currentTimeMillis()))
                            )
                        }
                    }
                }
            }
        }
        // 下一页预加载
        if (RemoteSettings.enablePreloadNext && enablePreload) {
            // For page=3 this fetches page 4; nothing checks whether a page 4 exists, so an empty
            // list can still be cached.
            val nextPage = page + 1
            withContext(Dispatchers.IO) {
                val startTime = System.currentTimeMillis()
                // Read after the refresh stage has finished, so a successful refresh that set the
                // step to 4 makes this value 5.
                val nextStep = ActionSettings(key).actionForYouStep + 1
                val response =
                    viewModel.bookService.getForYouBooks(
                        BookRequest2(page = nextPage, channelId = UserProfileProvider().selectedChannel.gender, categoriesId = UserProfileProvider().selectedChannel.tags, recId = requestRecId)
                    )
                val country = AppLocalConfigManager.currentCountryLang.country
                val lang = AppLocalConfigManager.currentCountryLang.lang
                // Same key shape as the refresh entry, so the reader for page nextPage must use
                // the same recId to find it.
                val cacheKey = "preload_${country}_${lang}_foryou_${nextPage}_${requestRecId}"
                // elapsed measures the request and the locale reads, not the serialization or
                // cache write.
                val elapsed = System.currentTimeMillis() - startTime
                if (response is ApiResult.Success) {
                    val data = response.value.data
                    data?.let {
                        ActionSettings(key).actionForYouStep = nextStep
                        val size = data.books.size
                        com.evdetro.framework.core.utils.LogUtils.log(viewModel.viewName)
                        StatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).apply {
                            // Reports carry the page number, so each page's preload timing can be
                            // told apart.
                            uriKey.setValue("/v1/book/foryou_preload_page_${nextPage}")
                            elapsedTimeKey.setValue(elapsed)
                        }.sendEvent()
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
