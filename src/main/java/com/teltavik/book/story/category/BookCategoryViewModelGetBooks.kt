/*
 * Loads one page of a category's books, from cache when the page's BookCategoryConfig enables it
 * and from the book API. getBooks picks the page and tries the memory or stored cache, showBooks
 * merges books into state through TelraLioStateUpdater, and requestBooks picks the endpoint, shows
 * a valid response and writes it back under the same cache key.
 */
package com.teltavik.book.story.category

import app.book.api.BookRequest2
import app.book.api.BooksResult
import app.bookcategory.BookCategoryConfig
import cache.keys.CachePolicy
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import result.ApiResult
import app.kvcache.CacheStore
import app.prefs.UserProfileProvider

suspend fun BookCategoryViewModel.getBooks(
    isRefresh: Boolean,
    state: BookCategoryState,
    category: BookCategory?,
    title: String,
) {
    // A refresh restarts at page 1; otherwise state.page is used, which TelraLioStateUpdater
    // leaves one past the last shown page, e.g. 3 after page 2.
    val page = if (isRefresh) 1 else state.page
    val bookCacheConfig = BookCategoryConfig(category, page)
    runCatching {
        val cacheEnabled = bookCacheConfig.enabled
        val bookKey = bookCacheConfig.name
        val bookLevel = CachePolicy.level()
        val refreshAfterCache = bookCacheConfig.enabled
        if (cacheEnabled) {
            CacheStore.prepare(bookKey)
            val memoryCache = CachePolicy.getMemoryCache()
            var shownFromCache = false
            // The memory cache is a pair: a false first flag means the stored entry for this level
            // and key is read and parsed from JSON, with an empty string meaning there is none;
            // otherwise its second value, if present, is shown.
            if (!memoryCache.first) {
                val content = CacheStore.read(bookLevel, bookKey)
                if (content.isNotEmpty()) {
                    val result: BooksResult? = JsonUtils.gson().fromJson(content, BooksResultTypeToken().type)
                    showBooks(state, isRefresh, page, result)
                    shownFromCache = true
                }
            } else {
                val cached = memoryCache.second
                if (cached != null) {
                    showBooks(state, isRefresh, page, cached as BooksResult)
                    shownFromCache = true
                }
            }
            // cached books are enough unless the config asks for a refresh
            if (!refreshAfterCache && shownFromCache) {
                return@runCatching
            }
        }
        requestBooks(state, category, title, isRefresh, page, bookCacheConfig)
    }.onFailure {
        // a broken cache entry is dropped and the books are loaded from the network
        CacheStore.remove(CachePolicy.level(), bookCacheConfig.name)
        requestBooks(state, category, title, isRefresh, page, bookCacheConfig)
    }
}

/**
 * On refresh only the new books are kept, otherwise they follow the current ones; a null result
 * adds nothing, so a refresh with null empties the list.
 */
private fun BookCategoryViewModel.showBooks(
    state: BookCategoryState,
    isRefresh: Boolean,
    page: Int,
    result: BooksResult?,
) {
    val books = ArrayList<TelraLio>()
    LogUtils.log("BookCategoryViewModel")
    if (isRefresh.not()) {
        books.addAll(state.books)
    }
    books.addAll(result?.getBooks().orEmpty())
    setState(TelraLioStateUpdater(page = page, result = result, books = books))
}

/**
 * Exceptions are caught here and become LoadingStateReset, so they do not reach getBooks'
 * onFailure; savePage runs only with a non-empty pageKey.
 */
private suspend fun BookCategoryViewModel.requestBooks(
    state: BookCategoryState,
    category: BookCategory?,
    title: String,
    isRefresh: Boolean,
    page: Int,
    bookCacheConfig: BookCategoryConfig,
    pageKey: String = "",
    pageIndex: Int = 0,
) {
    val cacheEnabled = bookCacheConfig.enabled
    val bookKey = bookCacheConfig.name
    val bookLevel = CachePolicy.level()
    runCatching {
        CacheStore.beforeRequest()
        val request = BookRequest2(
            recId = state.recId,
            page = page,
            count = 10,
            nextId = state.nextId,
            cateId = category?.categoryId.orEmpty(),
        )
        val bookApi = getBookHttpService3()
        // With no category, the library and potential titles use the for-you endpoint and the
        // latest hot title uses the top endpoint, both with the selected channel's gender and
        // tags; anything else uses the plain list.
        val result = when {
            category == null && (title == AppContext.getString(R.string.home_library) || title == AppContext.getString(R.string.home_potential)) -> {
                bookApi.getForYouBooks(request.withChannelAndCategories(UserProfileProvider().selectedChannel.gender, UserProfileProvider().selectedChannel.tags))
            }

            category == null && title == AppContext.getString(R.string.home_latest_hot_book) -> {
                bookApi.getTopBooks(request.withChannelAndCategories(UserProfileProvider().selectedChannel.gender, UserProfileProvider().selectedChannel.tags))
            }

            else -> bookApi.getBookList(request)
        }
        when {
            // Only present data that passes the config's isValid check is shown and written to
            // cache as JSON.
            result is ApiResult.Success && result.value.data != null && bookCacheConfig.isValid(result.value.data!!) -> {
                val booksResult: BooksResult? = result.value.data
                showBooks(state, isRefresh, page, booksResult)
                if (cacheEnabled) {
                    val json = JsonUtils.gson().toJson(result.value.data!!)
                    CacheStore.write(bookLevel, bookKey, json)
                }
                if (pageKey.isNotEmpty()) {
                    CacheStore.savePage(pageIndex + 1, pageKey)
                }
            }

            result is ApiResult.Failure -> setState(LoadingStateReset)

            else -> showBooks(state, isRefresh, page, null)
        }
    }.onFailure {
        setState(LoadingStateReset)
    }
}
