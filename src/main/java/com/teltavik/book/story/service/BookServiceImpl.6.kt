package com.teltavik.book.story.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.teltavik.book.base.ActionCallback
import com.teltavik.book.base.share.manager.ShareManager
import com.teltavik.book.base.startBaseTask
import com.teltavik.book.story.export.StoryService
import com.teltavik.book.story.main.explore.ExploreFragment
import network.ServiceCreator
import androidx.lifecycle.MutableLiveData as CacheKey
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0
import app.book.remote.BookApi

/**
 * Registered under this route path so the implementation can be looked up by path through the
 * router instead of being constructed directly.
 */
@Route(path = "/book/service")
class BookServiceImpl : StoryService {

    private val shareManager by lazy(ShareManager(2))

    private val bookApi = ServiceCreator(BookApi::class.java)

    private val cacheKey: CacheKey<String>

    /**
     * Each call returns a new fragment instance.
     */
    override fun getExploreFragment() = ExploreFragment()

    override fun loadFirstFrameData() {
        // The first-frame data is only loaded once
        if (cacheEnabled) {
            // The flag is set as soon as the task block starts and is never reset here, so later
            // calls return even while the first load is still running.
            return
        }

        // All requests run in parallel; the task waits until each of them is done
        startBaseTask(r0.b, false, ActionCallback(4), block = {
            cacheEnabled = true
            val recommendBooksAsync = launch { loadRecommendBooks() }
            val weeklyRanks = async { loadWeeklyRanks() }
            val getGarnoTro = async { loadGarnoTro() }
            val interestTags = async { loadInterestTags() }
            val hotCategory = async { loadHotCategory() }
            val mayLikeAsync = async { loadMayLike() }
            val popularBooks = async { loadPopularBooks() }
            val getNewLatestUpdateBooks = async { loadNewLatestUpdateBooks() }
            val forYouBooks = async { loadForYouBooks() }
            val explore = async { loadExplore() }
            recommendBooksAsync.join()
            weeklyRanks.await()
            getGarnoTro.await()
            interestTags.await()
            hotCategory.await()
            mayLikeAsync.await()
            popularBooks.await()
            getNewLatestUpdateBooks.await()
            forYouBooks.await()
            explore.await()
        })
    }

    companion object {
        /**
         * Exposed as plain static fields, so Java code can read and write them without going
         * through the companion.
         */
        @JvmField
        var cacheEnabled = false

        @JvmField
        var dataLoaded = false
    }
}
