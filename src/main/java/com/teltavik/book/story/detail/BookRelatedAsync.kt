/*
 * Loads related books for one book in a view-model coroutine, first from a cached copy and then
 * from the network. getBookRelated checks the stored cache time and, if it is under a day old,
 * shows a result from memory or from stored JSON. It then calls fetchRelated unless the query is
 * not primary and the cache already filled the state. fetchRelated checks the response, pushes it
 * through showRelated and can write it back to the cache. Failures are only logged.
 */
package com.teltavik.book.story.detail

import storage.shouldSaveCache
import app.book.api.BookRelatedRequest
import app.book.api.BooksResult
import app.kvcache.CacheStore
import com.google.gson.reflect.TypeToken
import com.teltavik.book.base.launch
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import result.ApiResult
import cache.keys.CachePolicy
import book.related.RelatedBooksQuery

/**
 * Loads the related books of a book from the cache and the network into the detail state.
 */
class BookRelatedAsync(
    private val viewModel: BookDetailViewModel,
    private val bookId: String
) {
    fun getBookRelatedAsync() {
        getBookRelated(bookId)
    }

    private fun getBookRelated(bookId: String) {
        viewModel.launch {
            val query = RelatedBooksQuery(bookId)
            runCatching {
                val cacheKey = query.cacheKey()
                val zone = CacheZone.DEFAULT.zone
                val cacheable = query.isPrimary()
                // The window is 86400 × 1000 ms, one day. A time stored 2 hours ago passes, one
                // stored 25 hours ago goes straight to the request, and a time of 0 skips the
                // cache read.
                val cacheTime = CacheStore.prepare(cacheKey)
                // Fresh cached data is shown before the request
                if (cacheTime != 0L && System.currentTimeMillis() - cacheTime < 86400L * 1000L) {
                    val memory = CachePolicy.getMemoryCache()
                    var cacheHit = false
                    // When the memory pair's first flag is false, the stored JSON for this key is
                    // parsed instead, and an empty string counts as a miss.
                    if (!memory.first) {
                        val json = CacheStore.read(zone, cacheKey)
                        if (json.isNotEmpty()) {
                            val data: BooksResult? =
                                JsonUtils.gson().fromJson(json, object : TypeToken<BooksResult>() {}.type)
                            showRelated(data)
                            cacheHit = true
                        }
                    } else {
                        val cached = memory.second
                        if (cached != null) {
                            // This cast throws if memory holds another type, which lands in
                            // onFailure and starts a plain request.
                            showRelated(cached as BooksResult)
                            cacheHit = true
                        }
                    }
                    // A primary query always refetches to refresh what the cache showed. A
                    // non-primary query stops here only after a hit.
                    if (!cacheable && cacheHit) {
                        return@runCatching
                    }
                }
                // On this path the network result is always written to the cache.
                fetchRelated(bookId, query, query.cacheKey(), CacheZone.DEFAULT.zone, true)
            }.onFailure {
                // A failure while reading the cache falls back to a plain request
                val save = shouldSaveCache(CacheZone.DEFAULT, CacheStore, query.cacheKey(), query)
                // Here writing depends on shouldSaveCache instead of being forced.
                fetchRelated(bookId, query, query.cacheKey(), CacheZone.DEFAULT.zone, save)
            }
        }
    }

    private suspend fun fetchRelated(
        bookId: String,
        query: RelatedBooksQuery,
        cacheKey: String,
        zone: String,
        save: Boolean,
        countKey: String = "",
        count: Int = 0
    ) {
        // Exceptions, including any from showRelated or the cache write, are logged, and state
        // that is already set stays as it is.
        runCatching {
            CacheStore.beforeRequest()
            val apiResult = viewModel.bookHttpService2.getRelatedBooks(BookRelatedRequest(bookId))
            val data = if (apiResult is ApiResult.Success) apiResult.value.data else null
            // A Success whose data is null or fails isValid falls to the last branch and clears
            // the list. A Failure keeps whatever the cache showed and is only logged.
            if (data != null && query.isValid(data)) {
                showRelated(data as BooksResult?)
                if (save) {
                    CacheStore.write(zone, cacheKey, JsonUtils.gson().toJson(data))
                }
                // countKey defaults to empty, so page counting runs only when a caller passes a
                // key.
                if (countKey.isNotEmpty()) {
                    CacheStore.savePage(count + 1, countKey)
                }
            } else if (apiResult is ApiResult.Failure) {
                LogUtils.log(apiResult.error.toString())
            } else {
                viewModel.setState(SetRelatedState(arrayListOf()))
            }
        }.onFailure { e ->
            LogUtils.log(e.message)
        }
    }

    private fun showRelated(data: BooksResult?) {
        // A null result still sets state, with an empty list.
        val books = arrayListOf<TelraLio>()
        if (data != null) {
            // Each book is copied with the result's recId, and null books leave the list empty.
            data.books?.forEach { book ->
                books.add(book.copy(recId = data.recId))
            }
        }
        viewModel.setState(SetRelatedState(books))
    }
}

/** Starts the related-books load of [bookId] on this view model. */
internal fun BookDetailViewModel.getBookRelatedAsync(bookId: String) =
    BookRelatedAsync(this, bookId).getBookRelatedAsync()
