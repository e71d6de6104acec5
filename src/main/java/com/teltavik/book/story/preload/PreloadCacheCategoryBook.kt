/*
 * Prefetches one page of books for each given category id and stores each response in the
 * key-value cache, so a later read can find it under the same key. Categories that already have an
 * entry are skipped without a request. A successful response with data is logged, reported as a
 * stat event with its request time, and written as Gson JSON stamped with the write time. Failures
 * and successes without data leave the cache untouched.
 */
package com.teltavik.book.story.preload

import result.ApiResult
import app.book.api.BookRequest2
import app.book.api.BooksResult
import app.statistics.events.StatEvent
import com.teltavik.book.base.local.AppLocalConfigManager
import com.teltavik.global.stat.HttpReportStatEvent
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import kotlinx.coroutines.delay
import app.kvcache.CacheStore

suspend fun cacheCategoryBook(list: List<String>, page: Int, recId: String) {
    // Suspends one second before the first lookup, so every call takes at least that long even
    // when all categories are already cached.
    delay(1000L)
    list.forEach {
        // Example: country "x", lang "y", category "12", page 1, recId "r" give "x_y_12_1_r";
        // another page or recId is a separate entry.
        val key =
            "${AppLocalConfigManager.currentCountryLang.country}_${AppLocalConfigManager.currentCountryLang.lang}_${it}_${page}_${recId}"
        val content = CacheStore.getString(key)
        // already cached, skip this category
        if (content != "") {
            return@forEach
        }
        // Elapsed time covers only the network call, in wall-clock milliseconds.
        val startTime = System.currentTimeMillis()
        val result = PreloadServices.bookHttpService.getBookList(
            BookRequest2(
                recId = recId,
                cateId = it,
                page = page
            )
        )
        val elapsedTime = System.currentTimeMillis() - startTime
        when (result) {

            is ApiResult.Success -> {
                // A success with null data is neither logged, reported nor cached, so the next
                // call requests that category again.
                result.value.data?.let { data ->
                    LogUtils.i("preload") {
                        "preloadCategoryBooks size=${data.books.size}"
                    }
                    StatEvent(HttpReportStatEvent.Action.CONNECT_SUCCESS).also { event ->
                        event.uriKey.setValue("/v1/book/${it}_preload_cache")
                        event.elapsedTimeKey.setValue(elapsedTime)
                    }.report()
                    // The whole response data is stored, stamped with the time of writing.
                    CacheStore.putString(
                        key,
                        JsonUtils.gson()
                            .toJson(
                                data.withCacheTime(System.currentTimeMillis())
                            )
                    )
                }
            }

            is ApiResult.Failure -> {
            }
        }
    }
}
