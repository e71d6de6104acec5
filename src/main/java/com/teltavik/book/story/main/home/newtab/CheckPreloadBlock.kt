/*
 * Restores the new tab from three locally cached book lists before any network call. run reads
 * each cache entry by key, parses it with Gson into BooksResult and fills the instance lists, and
 * the latest-update entry also supplies the paging ids. If all three lists are empty, it shows
 * loading, launches a full NewRefreshActionBlock in the view model's scope and returns. Otherwise
 * it publishes the cached lists at once, then fetches only the latest-update or trending section
 * whose cache was empty.
 */
package com.teltavik.book.story.main.home.newtab

import app.book.api.BooksResult
import config.LatestUpdateBooksConfig
import config.PopularBooksConfig
import app.booktag.BookTagConfig
import com.teltavik.book.base.launchInViewModel
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.JsonUtils
import app.kvcache.CacheStore

class CheckPreloadBlock(
    private val viewModel: BookNewViewModel
) {
    private val cacheBookList = mutableListOf<TelraLio>()
    private val cacheStoryList = mutableListOf<TelraLio>()
    private val storyMoreBookList = mutableListOf<TelraLio>()

    suspend fun run() {
        // These defaults reach state when the latest-update cache is empty: blank ids and no
        // load-more.
        var recId = ""
        var nextId = ""
        var enableLoadMore = false
        val localCache = CacheStore.read(CacheZone.DEFAULT.zone, LatestUpdateBooksConfig(true, false).cacheKey())
        if (localCache.isNotEmpty()) {
            val bookListResult =
                JsonUtils.gson().fromJson<BooksResult>(localCache,LocalCacheBookListType().type)
            cacheBookList.addAll(bookListResult.books)
            recId = bookListResult.recId
            nextId = bookListResult.nextId
            enableLoadMore = bookListResult.hasMore
        }
        val storyCache = CacheStore.read(CacheZone.DEFAULT.zone, PopularBooksConfig(false).cacheKey())
        if (storyCache.isNotEmpty()) {
            val bookListResult = JsonUtils.gson().fromJson<BooksResult>(storyCache,
                StoryCacheBookListType().type)
            // Each book is copied with the page's recId, so the id stays with every item after the
            // pages are merged into one flat list.
            cacheStoryList.addAll(bookListResult.books.map { book -> book.copy(recId = bookListResult.recId) })
        }

        val storyMoreCache = CacheStore.read(CacheZone.DEFAULT.zone, BookTagConfig(null, 1).cacheKey())
        if (storyMoreCache.isNotEmpty()) {
            val bookListResult = JsonUtils.gson().fromJson<BooksResult>(storyMoreCache,
                StoryMoreBookListType().type)
            storyMoreBookList.addAll(bookListResult.books.map { book -> book.copy(recId = bookListResult.recId) })
        }

        // Nothing cached: fall back to a full refresh
        if (cacheBookList.isEmpty() && cacheStoryList.isEmpty() && storyMoreBookList.isEmpty()) {
            // The error flag is reset before the refresh starts, and loading stays visible until
            // the refresh sets state.
            viewModel.hasError = false
            viewModel.setState { copy(showLoading = true) }
            viewModel.launchInViewModel {
                NewRefreshActionBlock(viewModel, true, true).run(this)
            }
            return
        }
        // Sections with no cache are published as empty lists here and may be filled by the
        // requests below.
        viewModel.setState {
            copy(
                trendingStoryList = cacheStoryList,
                lastUpdateBookList = cacheBookList,
                selectTabBookList = storyMoreBookList,
                showLoading = false,
                recId = recId,
                nextId = nextId,
                hasLoadMore = enableLoadMore
            )
        }
        // For example, if only the trending and tag caches hold data, those two lists show
        // immediately and only the latest updates are requested, with both flags true.
        if (cacheBookList.isEmpty()) {
            viewModel.getNewLatestUpdateBooks(true, true)
        }
        if (cacheStoryList.isEmpty()) {
            viewModel.newChannelRepo.loadBookList(
                { result, fromNetwork -> NewTabUpdateHandler(viewModel).invoke(result, fromNetwork) }, null
            )
        }
    }
}
