/*
 * Turns recommend-screen intents into RecommendState updates. onAction dispatches each intent,
 * reports feedback stats and launches coroutines that call StoryServices or BookHttpService, and
 * results flow back through setState. The class-level hasError flag is set by several failing
 * loads and cleared only by a refresh intent. getInterestTagBooks runs its filter requests one at
 * a time behind a Mutex. getMayLikeBooks reads the cache before the network and writes successful
 * responses back to the cache.
 */
package com.teltavik.book.story.main.home.recommend

import app.book.remote.BookHttpService
import result.ApiResult
import storage.shouldSaveCache
import app.book.api.BookRequest2
import app.book.api.BooksResult
import cacheconfig.CacheConfig
import cache.keys.CachePolicy
import app.kvcache.CacheStore
import com.google.android.gms.ads.nativead.NativeAd
import com.google.gson.reflect.TypeToken
import com.teltavik.ads.admob.AdMobInitializer
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.launchInViewModel
import com.teltavik.book.base.network.cache.CacheZone
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.JsonUtils
import com.evdetro.framework.core.utils.LogUtils
import network.ServiceCreator
import config.ChoiceTagConfig
import config.HomeMayLikeBooksConfig
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.prefs.UserProfileProvider
import services.StoryServices

/**
 * Every UI-visible change goes through setState or withState on the MviViewModel base, so the
 * screen observes one RecommendState.
 */
class RecommendViewModel(initialState: RecommendState) :
    MviViewModel<RecommendState, RecommendIntent, BaseEffect>(initialState) {

    /**
     * Set true by failed ranking, may-like and HTTP loads and reset to false only by
     * RecommendRefreshAction. It is not part of RecommendState, so the UI does not observe it
     * through state.
     */
    @JvmField internal var hasError = false
    /**
     * Obtained through the ServiceCreator delegate; only getMayLikeBooks uses it here.
     */
    internal val bookHttpService: BookHttpService by ServiceCreator(BookHttpService::class.java)
    /**
     * Lets overlapping GetInterestedBooks and CheckAddLibrary loads run their filter request and
     * state write one at a time.
     */
    private val mutex = Mutex()

    /**
     * Each branch either updates state synchronously or launches a coroutine, so this returns
     * before any network work finishes.
     */
    fun onAction(action: RecommendIntent) {
        when (action) {
            is RecommendIntent.BookSelectedEvent -> {
                val book = action.book
                // The feedback stat is reported before the collect request starts, so it is sent
                // even when collecting later fails.
                val event = RecommendFeedbackStatEvent(CommonEventValue.Feedback.FAV)
                event.bookId.set(book.bookId)
                event.recId.set(book.recId)
                event.targetType.set(RecommendFeedbackStatEvent.Type.BOOK)
                event.report()
                setState { copy(scrollToTop = null) }
                launchInViewModel {
                    val result = StoryServices.storyService.awaitCollect(book.bookId)
                    // Only a failed collect touches state, clearing shouldShowTipToast to null. A
                    // success leaves state unchanged.
                    if (result.isFailure) {
                        setState { copy(shouldShowTipToast = null) }
                    }
                }
            }
            is RecommendIntent.GetMoreRecommendBook -> withState { state ->
                if (state.isInitialData && !state.choiceFooterState.isLoading) {
                    // More ranking books load only once initial data exists and the choice footer
                    // is idle, so repeated triggers during a load are dropped.
                    launchInViewModel { refreshRecommend() }
                }
            }
            is RecommendIntent.RecommendRefreshAction -> {
                val isManual = action.manual
                LogUtils.verbose("RecommendViewModel", "recommendRefreshAction manual=$isManual")
                // Cleared before the state reset, so a refresh starts without an earlier load's
                // error.
                hasError = false
                setState {
                    copy(
                        tempRecBooks = null, preloadChapterList = null, lastRankId = -1,
                        lastReadStatus = -1, shouldShowTipToast = true
                    )
                }
                // An empty onError handler is passed, so nothing beyond what recommendRefresh
                // itself sets happens here.
                launchInViewModel(onError = {}) {
                    recommendRefresh(isManual, false)
                }
            }
            is RecommendIntent.ClearScrollToTopState -> {
                setState { copy(scrollToTop = false) }
            }

            is RecommendIntent.CheckPreload -> {
                launchInViewModel {
                    preloadBooks()
                }
            }
            is RecommendIntent.GetInterestedBooks -> withState { state ->
                if (state.choiceBooks == null) {
                    // Runs only while choiceBooks is still null. The tags are copied into a new
                    // ArrayList, so the call works on a snapshot of the state list.
                    launchInViewModel { getInterestTagBooks(ArrayList(state.tags)) }
                }
            }
            is RecommendIntent.CheckAddLibrary -> {
                // The dialog is dismissed first. Unlike GetInterestedBooks, this reloads whether
                // or not choiceBooks is already set.
                setState { copy(dialogState = DialogState.None) }
                withState { state ->
                    launchInViewModel { getInterestTagBooks(ArrayList(state.tags)) }
                }
            }
            is RecommendIntent.TagSelect -> {
                val tag = action.tag
                launchInViewModel {
                    // tagSelect (RecommendViewModelTagSelect.kt) toggles the tag's selection, then
                    // loads its books.
                    tagSelect(tag)
                }
            }
            is RecommendIntent.GetAds -> withState { state ->
                launchInViewModel { getNativeAds(state.realTimeHot, state.bookHot) }
            }
        }
    }

    /**
     * On success the list goes into preloadBooks. On failure RecommendPreloadReset runs against
     * this view model.
     */
    internal suspend fun preloadBooks() {
        StoryServices.storyService.awaitRecommend({ choiceBooks ->
            setState {
                copy(preloadBooks = choiceBooks)
            }
        }, { RecommendPreloadReset(this).invoke() })
    }

    /**
     * Resets isLoadingMore and the rank footer before the call. A failure only sets hasError and
     * does not touch the fresh footer.
     */
    internal suspend fun refreshRecommend() {
        setState { copy(isLoadingMore = false, rankFooterState = ListItemState()) }
        LogUtils.verbose("RecommendViewModel", "refreshRecommend")
        StoryServices.storyService.awaitRanking(
            { data -> setState { copy(recBooks = data) } },
            { hasError = true }
        )
    }

    /**
     * 选择兴趣标签
     *
     * @param tags 标签列表
     */
    internal suspend fun getInterestTagBooks(tags: ArrayList<BookTag>) {
        // The lock is held until await returns, so a second call waits for the whole round trip.
        // The CompletableDeferred turns the two callbacks into one suspending result, and only the
        // first complete call takes effect.
        mutex.withLock {
            val bookResultDeferred = CompletableDeferred<Result<List<TelraLio>>>()
            StoryServices.storyService.awaitFilter(
                tags,
                { books -> bookResultDeferred.complete(Result.success(books)) },
                { error -> bookResultDeferred.complete(Result.failure(error)) }
            )
            val bookResult = bookResultDeferred.await()
            if (bookResult.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked first.
                setState { copy(interestBooks = copyStoriesWithSortedTags(bookResult.getOrThrow())) }
            } else {
                // A failure keeps the previous interestBooks and replaces the footer with an error
                // state.
                setState { copy(choiceFooterState = ListItemState(hasError = true)) }
            }
        }
    }

    /**
     * visible maps to filled and prefetch skips the cache. For example, visible=false and
     * prefetch=false with a cache hit applies the cache and returns without a request.
     * visible=true shows the cache and then still fetches. prefetch=true goes straight to the
     * network.
     */
    internal suspend fun getMayLikeBooks(visible: Boolean, prefetch: Boolean) {
        val bigCountConfig = HomeMayLikeBooksConfig(filled = visible, prefetch = prefetch)
        runCatching {
            val cacheKey = bigCountConfig.cacheKey()
            val zone = CacheZone.DEFAULT
            val zoneName = zone.zone
            val filled = bigCountConfig.filled
            val skipCache = bigCountConfig.prefetch
            LogUtils.verbose("RecommendViewModel", "getMayLikeBooks filled=$filled prefetch=$skipCache")
            if (!skipCache) {
                // 先尝试使用缓存，已有缓存且非强制刷新时不再请求
                CacheStore.prepare(cacheKey)
                // When the pair's first value is true, its second value is used as the cached
                // result instead of reading CacheStore.
                val interceptPair = CacheConfig.interceptCache()
                var hasCache = false
                if (!interceptPair.first) {
                    val cacheJson = CacheStore.read(zoneName, cacheKey)
                    // An empty read counts as a miss and leaves hasCache false.
                    if (cacheJson.isNotEmpty()) {
                        val type = object : TypeToken<BooksResult>() {}.type
                        val cached = JsonUtils.gson().fromJson<BooksResult>(cacheJson, type)
                        // Like the network path, bigCountTempBooks is written first and
                        // RecommendStateReducer is applied in a second setState.
                        setState { copy(bigCountTempBooks = cached) }
                        setState(RecommendStateReducer(cached))
                        hasCache = true
                    }
                } else {
                    val cached = interceptPair.second
                    if (cached != null) {
                        // If the value is not a BooksResult, the cast throws. The outer
                        // runCatching catches it, and its onFailure branch goes to the network.
                        val books = cached as BooksResult
                        setState { copy(bigCountTempBooks = books) }
                        setState(RecommendStateReducer(books))
                        hasCache = true
                    }
                }
                // Exits only this lambda with success, so the outer onFailure fallback does not
                // run.
                if (!filled && hasCache) return@runCatching
            }
            val requestKey = bigCountConfig.cacheKey()
            val requestZone = zone.zone
            // Request and parse errors are caught here and set hasError. They never reach the
            // outer onFailure, which handles exceptions from the cache stage.
            runCatching {
                // 首次请求默认写入缓存
                val pageKey = ""
                val page = 0
                val saveCache = true
                CacheStore.beforeRequest()
                val limit = 10
                // Asks for 10 books using the gender and tags of the currently selected channel.
                val result = bookHttpService.getMayLikeBooks(
                    BookRequest2(
                        count = limit,
                        channelId = UserProfileProvider().selectedChannel.gender,
                        categoriesId = UserProfileProvider().selectedChannel.tags
                    )
                )
                // A Success counts only with non-null data that passes isValid. A Success that
                // fails this check goes to the last branch and clears bigCountTempBooks, while a
                // Failure keeps them and sets hasError.
                if (result is ApiResult.Success && result.value.data != null &&
                    bigCountConfig.isValid(result.value.data!!)
                ) {
                    LogUtils.verbose("RecommendViewModel", "getMayLikeBooks success")
                    val books = result.value.data
                    setState { copy(bigCountTempBooks = books) }
                    setState(RecommendStateReducer(books))
                    if (saveCache) {
                        val json = JsonUtils.gson().toJson(result.value.data!!)
                        CacheStore.write(requestZone, requestKey, json)
                    }
                    if (pageKey.isNotEmpty()) {
                        CacheStore.savePage(page + 1, pageKey)
                    }
                } else if (result is ApiResult.Failure) {
                    hasError = true
                    LogUtils.verbose("RecommendViewModel", "getMayLikeBooks failed: ${result.error}")
                } else {
                    setState { copy(bigCountTempBooks = null) }
                }
            }.onFailure {
                hasError = true
                LogUtils.verbose("RecommendViewModel", it.message)
            }
        }.onFailure {
            // 缓存处理出错时直接请求网络
            val cacheKey = bigCountConfig.cacheKey()
            val zone = CacheZone.DEFAULT
            // Unlike the main path, which always saves, here shouldSaveCache decides whether the
            // result is written back.
            val saveCache = shouldSaveCache(zone, CacheStore, cacheKey, bigCountConfig)
            val requestKey = bigCountConfig.cacheKey()
            val requestZone = zone.zone
            runCatching {
                val pageKey = ""
                val page = 0
                CacheStore.beforeRequest()
                val limit = 10
                val result = bookHttpService.getMayLikeBooks(
                    BookRequest2(
                        count = limit,
                        channelId = UserProfileProvider().selectedChannel.gender,
                        categoriesId = UserProfileProvider().selectedChannel.tags
                    )
                )
                if (result is ApiResult.Success && result.value.data != null &&
                    bigCountConfig.isValid(result.value.data!!)
                ) {
                    LogUtils.verbose("RecommendViewModel", "getMayLikeBooks success")
                    val books = result.value.data
                    setState { copy(bigCountTempBooks = books) }
                    setState(RecommendStateReducer(books))
                    if (saveCache) {
                        val json = JsonUtils.gson().toJson(result.value.data!!)
                        CacheStore.write(requestZone, requestKey, json)
                    }
                    if (pageKey.isNotEmpty()) {
                        CacheStore.savePage(page + 1, pageKey)
                    }
                } else if (result is ApiResult.Failure) {
                    hasError = true
                    LogUtils.verbose("RecommendViewModel", "getMayLikeBooks failed: ${result.error}")
                } else {
                    setState { copy(bigCountTempBooks = null) }
                }
            }.onFailure {
                hasError = true
                LogUtils.verbose("RecommendViewModel", it.message)
            }
        }
    }

    /**
     * 获取热推广告
     *
     * @param realTimeHot old
     * @param bookHot old
     */
    internal suspend fun getNativeAds(
        realTimeHot: NativeAd?,
        bookHot: NativeAd?
    ) {
        // Both slots are already filled, so no ads are loaded.
        if (realTimeHot != null && bookHot != null) return
        // If realTimeHot is set and bookHot is null, the first loaded ad goes to bookHot.
        // Otherwise, with two ads they fill realTimeHot then bookHot, and with one ad it fills
        // realTimeHot.
        val isBookHotStyle = realTimeHot != null
        // Two ads are always requested, even when only one slot is empty.
        val ads = AdMobInitializer.loadNativeAds(adCount = 2)

        // A null or empty result leaves both slots unchanged.
        if (!ads.isNullOrEmpty()) {
            if (isBookHotStyle) {
                setState { copy(bookHot = ads.first()) }
            } else {
                if (ads.size >= 2) {
                    setState { copy(realTimeHot = ads[0], bookHot = ads[1]) }
                } else {
                    setState { copy(realTimeHot = ads.first()) }
                }
            }
        }
    }

    /**
     * Returns a new list of copies whose keywords are sorted by BookTagImpressionComparator. Null
     * keywords stay null, and the input list is not modified.
     */
    internal fun copyStoriesWithSortedTags(stories: List<TelraLio>): ArrayList<TelraLio> {
        return ArrayList(stories.map { telraLio ->
            telraLio.copy(keywords = telraLio.keywords?.sortedWith(BookTagImpressionComparator()))
        })
    }
}
