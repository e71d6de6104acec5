/*
 * Drives a book reader screen as an MVI view model: handleAction turns each ReaderAction into
 * BookReaderState changes through setState and withState, and into one-time BaseEffect posts.
 * Chapter text comes from the local chapter text store when it is there. Otherwise it is fetched
 * from BookHttpService, or bought when the chapter costs coins and the auto-pay conditions hold.
 * The text is then stored with its local chapterIndex and placed in chapterText or
 * payingChapterText. Up to two chapters on each side of the one being read are preloaded the same
 * way. Related books are read from a cache before the network, comments are loaded per book, and
 * background work runs as coroutines on the class's own IO scope.
 */
package com.teltavik.book.reader.main

import result.ApiResult
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.login.export.LoginService
import app.book.remote.BookHttpService
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.user.export.UserService
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.prefs.UserProfileProvider
import network.ServiceCreator as ServiceDelegate
import app.dratetix.AppStorageHolder
import com.teltavik.book.story.export.data.TelraLioCollect
import com.evdetro.framework.core.utils.ThreadUtils
import app.book.api.BookRelatedRequest
import app.book.api.BooksResult
import app.book.api.BookPayChapterRequest
import app.book.api.CommentListRequest
import app.kvcache.CacheStore
import com.teltavik.book.base.network.cache.CacheZone
import com.evdetro.framework.core.utils.JsonUtils
import config.HomeMayLikeBooksConfig
import storage.shouldSaveCache
import cache.keys.CachePolicy

/**
 * Implements CoroutineScope by delegation, so every bare launch in this class runs on
 * Dispatchers.IO under a SupervisorJob. One failing child, such as a failed comment load, does not
 * cancel its sibling loads. Callbacks given to the load and pay functions run inside those IO
 * coroutines, not on the main thread.
 */
class BookReaderModel(initialState: BookReaderState) :
    MviViewModel<BookReaderState, ReaderAction, BaseEffect>(initialState), CoroutineScope by CoroutineScope(Dispatchers.IO + SupervisorJob()) {
    /**
     * Created on first access through UserServiceProvider. Its userInfo wallet gives the coin
     * balance that gates auto-buying, and that balance is read as 0 when there is no user info or
     * no wallet.
     */
    val userService: UserService by lazy(UserServiceProvider())
    /**
     * Resolved on first access and cast to LoginService. Being logged in is one of the three
     * conditions for buying a paid chapter automatically.
     */
    val loginService: LoginService by lazy { LoginOrUserServiceProvider(0).invoke() as LoginService }
    /**
     * Renames the JVM getter of this delegated property so it does not clash with the public
     * getBookHttpService() declared below; Kotlin code in the class still uses the name
     * bookHttpService.
     */
    @get:JvmName("bookHttpServiceRef")
    private val bookHttpService by ServiceDelegate(BookHttpService::class.java)

    /** The book service, for the request functions kept outside this class. */
    fun getBookHttpService(): BookHttpService = bookHttpService

    /** Sends a one-time event to the page. */
    fun sendEvent(effect: BaseEffect) = postEffect(effect)

    /**
     * Dispatches on the action type. State changes are requested directly in each branch, while
     * network and stored-data work is launched as coroutines, so a branch can return before its
     * data has arrived.
     */
    override fun handleAction(action: ReaderAction) {
        when (action) {
            is ReaderAction.LoadReadData -> {
                // With all defaults, checkCoinAndShowPay uses the state's bookId and the chapter
                // at currentChapterIndex, and preloads that chapter's neighbours.
                checkCoinAndShowPay()
            }

            is ReaderAction.OpenPayChapter -> {
                val bookId = action.bookId
                // The chapter is looked up by id in the current list; an id not in the list buys
                // nothing. The bought text opens (payingChapterText, openChapterText); a failure sets the pay error and its
                // server code (cleared first, so the same failure is shown again).
                withState { state ->
                    val chapter = state.chapters.find { it?.chapterId == action.chapterId } ?: return@withState
                    setState { copy(openChapterPayError = false) }
                    payChapterTextFromServer(bookId, chapter, { text ->
                        setState { copy(payingChapterText = text, openChapterText = text) }
                    }, ReaderResultHandler(this, 0))
                }
            }

            is ReaderAction.SaveBookShelf -> {
                val bookId = action.bookId
                // A TelraLioCollect for the book is inserted through collectDao via
                // ThreadUtils.execute. This runs independently of the server save launched below,
                // and neither waits for the other.
                ThreadUtils.execute { AppStorageHolder.collectDao().insert(TelraLioCollect(bookId = bookId)) }
                // 统计推荐反馈行为
                RecommendFeedbackStatEvent(CommonEventValue.Feedback.FAV).let {
                    it.itemIdKey.setValue(action.bookId)
                    it.recIdKey.setValue(action.recId)
                    it.typeKey.setValue(RecommendFeedbackStatEvent.Type.BOOK)
                    // The feedback event carries the book id as the item, the recId and the BOOK
                    // type, and it is sent before the server shelf save is launched.
                    it.sendEvent()
                }
                launch(Dispatchers.IO) {
                    saveBookShelf(action.bookId, action.recId)
                }
            }

            is ReaderAction.OpenChapter -> {
                val bookId = action.bookId
                val section = action.section
                val gotoLast = action.gotoLast
                // loading is raised before ChapterSelectAction is run against the current state
                // with the section, the bookId and this model.
                setState {
                    copy(loading = true)
                }
                withState(ChapterSelectAction(section, bookId, this))
            }

            is ReaderAction.SaveReadLocation -> {
                launch(Dispatchers.IO) {
                    saveReadLocation()
                }
            }

            is ReaderAction.GetBookInfo -> {
                val book = action.book
                // The loading effect and the reset come before any load. With currentChapterIndex
                // at -1, code that reads state.chapters.getOrNull(currentChapterIndex) finds no
                // chapter until a new index is set, and downloadChapterIds starts empty for the
                // new book.
                postEffect(BaseEffect.Loading)
                setState {
                    copy(currentChapterIndex = -1, downloadChapterIds = emptySet())
                }
                // The four loads below start together and may finish in any order. Because of the
                // SupervisorJob, a failure in one leaves the others running.
                launch(Dispatchers.IO) {
                    getBookInfo(action.bookId)
                }
                launch(Dispatchers.IO) {
                    BookReaderModelGetBookInfo(action.bookId, book, this@BookReaderModel, action.recId).loadBookInfo()
                }
                launch {
                    refreshComment(action.bookId, this@BookReaderModel)
                }
                launch {
                    getBookRelated(action.bookId)
                }
            }

            is ReaderAction.OnPageChange -> {
                val pos = action.pos
                LogUtils.d("reactivelyMD OnPageChange $pos")
                setState {
                    copy(currentReadChapterPage = pos)
                }
                launch(Dispatchers.IO) {
                    onPageChangeCoroutine()
                }
            }

            is ReaderAction.OnChapterChange -> {
                val bookId = action.bookId
                val pos = action.pos
                LogUtils.d("reactivelyMD OnChapterChange pos $pos")
                withState { state ->
                    val chapter = state.chapters.getOrNull(pos - 1) ?: return@withState
                    // With no user info or no wallet the balance is 0, so no paid neighbour is
                    // bought; free ones still load.
                    val coin = userService.userInfo?.walletInfo?.remainCoins ?: 0
                    preloadAdjacentChapters(bookId, chapter, state.chapters, coin)
                }
            }

            is ReaderAction.CheckDownloaded -> {
                val bookId = action.bookId
                setState {
                    copy(error = ReaderLoading.CHANGE_CHANNEL)
                }
                // Null entries are dropped, and each remaining chapter is looked up in the chapter
                // text store by book id and chapter id. The ids that have stored text replace
                // downloadChapterIds as a whole, so marks for chapters no longer stored go away.
                withState { state ->
                    val downloaded = state.chapters.filterNotNull()
                        .filter { AppStorageHolder.chapterTextDao().query(bookId, it.chapterId) != null }
                        .map { it.chapterId }
                        .toSet()
                    setState { copy(downloadChapterIds = downloaded) }
                }
            }

            is ReaderAction.Reverse -> {
                // Only the order of the list flips; each chapter keeps its own chapterIndex.
                withState { state ->
                    setState { copy(chapters = state.chapters.reversed()) }
                }
            }

            is ReaderAction.GetBookChapters -> {
                val bookId = action.book
                setState {
                    copy(error = ReaderLoading.LOAD_MORE)
                }
                launch(Dispatchers.IO) {
                    getBookChapters(bookId)
                }
            }


            is ReaderAction.BeginChapterRead -> {
                val bookId = action.bookId
                setState {
                    copy(error = ReaderLoading.OPEN_CHAPTER)
                }
                withState { state ->
                    val chapter = state.chapters.getOrNull(state.currentChapterIndex) ?: return@withState
                    checkCoinAndShowPay(bookId, chapter, false, true)
                }
            }

            is ReaderAction.PrevChapter -> {
                val bookId = action.bookId
                withState { state ->
                    val chapter = state.chapters.getOrNull(state.currentChapterIndex - 1) ?: return@withState
                    loadChapter(bookId, chapter, false, false)
                }
            }

            is ReaderAction.NextChapter -> {
                val bookId = action.bookId
                setState {
                    copy(error = ReaderLoading.OPEN_CHAPTER)
                }
                withState { state ->
                    val chapter = state.chapters.getOrNull(state.currentChapterIndex + 1) ?: return@withState
                    loadChapter(bookId, chapter, false, false)
                }
            }

            is ReaderAction.CheckCoinAndOpenPayChapter -> {
                // The coin balance here comes from the action itself, not from the user wallet
                // that the other branches read.
                launch(Dispatchers.IO) {
                    checkCoinAndOpenPayChapter(
                        action.coin,
                        action.bookId,
                        action.chapterId
                    )
                }
            }
        }
    }

    /**
     * Fetches one chapter's text on IO. A Success with data is copied with the list chapter's
     * chapterIndex and saved to the chapter text store before success runs, so the callback can
     * rely on it being stored. Any other result, including a Success whose data is null, goes to
     * error as it is. The preload code passes an empty error lambda, so a failed preload leaves
     * state unchanged.
     */
    fun loadChapterTextFromServer(
        bookId: String,
        chapter: Chapter,
        success: (ChapterText) -> Unit,
        error: (ApiResult<*>) -> Any?
    ) {
        launch(Dispatchers.IO) {
            val res = bookHttpService.getChapterText(bookId, chapter.chapterId, false)
            if (res is ApiResult.Success && res.value.data != null) {
                // The server's chapterIndex is replaced by the local one. For example, the chapter
                // at index 4 is stored with chapterIndex 4 whatever the response held, matching
                // how the preload code indexes the list.
                val chapterText = res.value.data!!.copy(chapterIndex = chapter.chapterIndex)
                AppStorageHolder.chapterTextDao().saveChapterText(chapterText)
                success(chapterText)
            } else {
                error(res)
            }
        }
    }

    /**
     * Sets SHOW_PAY and reads the coin balance, which is 0 with no user info or wallet. It then
     * takes the book id and chapter from the arguments, or else from state: the state's bookId and
     * the chapter at currentChapterIndex. If no chapter is found, it stops after setting SHOW_PAY.
     * isOpenChapter moves currentChapterIndex to the chapter, and isPayAllChapters preloads only
     * the list's last chapter instead of the neighbours.
     */
    fun checkCoinAndShowPay(bookId: String? = null, nextChapter: Chapter? = null, isPayAllChapters: Boolean = false, isOpenChapter: Boolean = false) {
        setState { copy(error = ReaderLoading.SHOW_PAY) }
        val coin = userService.userInfo?.walletInfo?.remainCoins ?: 0
        withState { state ->
            val id = bookId ?: state.bookId
            val chapter = nextChapter ?: state.chapters.getOrNull(state.currentChapterIndex) ?: return@withState
            if (isOpenChapter) {
                setState { copy(currentChapterIndex = chapter.chapterIndex) }
            }
            if (isPayAllChapters) {
                preloadLastChapter(coin, id, state.chapters)
            } else {
                preloadAdjacentChapters(id, chapter, state.chapters, coin)
            }
        }
    }

    /**
     * Starts the purchase on IO and hands it to payChapterTextBody. That function stores the text,
     * the wallet and the paid flag before it calls success.
     */
    fun payChapterTextFromServer(
        bookId: String,
        chapter: Chapter,
        success: (ChapterText) -> Any?,
        error: (ApiResult<*>) -> Any?
    ) {
        launch(Dispatchers.IO) {
            payChapterTextBody(this@BookReaderModel, bookId, chapter, error, success)
        }
    }

    /**
     * Handles up to four chapters around currentChapter, at list positions +1, +2, -1 and -2,
     * reading each at that position; this relies on a chapter's chapterIndex being its position in
     * chapters. For chapterIndex 5 in a list of 7, positions 6, 4 and 3 are handled and 7 is
     * skipped as out of range. All four write to the same chapterText and payingChapterText
     * fields, so a later write replaces an earlier one.
     */
    fun preloadAdjacentChapters(
        bookId: String,
        currentChapter: Chapter,
        chapters: List<Chapter?>,
        userCoin: Int
    ) {
        // 预加载后一章
        if (currentChapter.chapterIndex + 1 < chapters.size) {
            val nextChapter = chapters[currentChapter.chapterIndex + 1]
            if (nextChapter != null) {
                val cachedText = AppStorageHolder.chapterTextDao().query(bookId, nextChapter.chapterId)
                // When the text is not stored locally, a free chapter is fetched. A paid one is
                // bought only when the user is logged in, auto-pay is on and the balance covers
                // payCoin; with payCoin 30 and 25 coins, it is skipped.
                if (cachedText == null) {
                    LogUtils.d(
                        "preload next: login=${loginService.isLoggedIn(AppContext.getContext())} " +
                            "autoPay=${UserProfileProvider().isEnableAutoPay} " +
                            "payCoin=${nextChapter.payCoin} chapter=$nextChapter"
                    )
                    if (nextChapter.payCoin > 0) {
                        if (loginService.isLoggedIn(AppContext.getContext()) && UserProfileProvider().isEnableAutoPay && userCoin >= nextChapter.payCoin) {
                            // A bought neighbour goes to payingChapterText, not chapterText, and
                            // purchase failures are ignored.
                            payChapterTextFromServer(bookId, nextChapter, { text ->
                                setState { copy(payingChapterText = text) }
                            }, { })
                        }
                    } else {
                        loadChapterTextFromServer(
                            bookId, nextChapter, { text -> setState { copy(chapterText = text) } }
                        ) { }
                    }
                } else {
                    // Stored text of a paid chapter that isPayed() reports as bought copies its
                    // hasPayed onto the list entry with the same chapterId, and is offered as
                    // payingChapterText. Any other stored text, whether free or not bought, is
                    // offered as chapterText.
                    if (cachedText.payCoin > 0 && cachedText.isPayed()) {
                        val updatedChapters = chapters.map {
                            when (it?.chapterId) {
                                cachedText.chapterId -> it?.copy(hasPayed = cachedText.hasPayed)
                                else -> it
                            }
                        }
                        setState {
                            copy(chapters = updatedChapters, payingChapterText = cachedText)
                        }
                    } else {
                        LogUtils.d("preload next cached: ${cachedText.chapterIndex} ${cachedText.chapterId}")
                        setState {
                            copy(chapterText = cachedText)
                        }
                    }
                }
            }
        }

        // 预加载后两章
        if (currentChapter.chapterIndex + 2 < chapters.size) {
            val nextNextChapter = chapters[currentChapter.chapterIndex + 2]
            if (nextNextChapter != null) {
                val cachedText = AppStorageHolder.chapterTextDao().query(bookId, nextNextChapter.chapterId)
                if (cachedText == null) {
                    LogUtils.d("preload next next: $nextNextChapter")
                    // The same rules as for the next chapter apply, checked against the same
                    // balance that was passed in.
                    if (nextNextChapter.payCoin > 0) {
                        if (loginService.isLoggedIn(AppContext.getContext()) && UserProfileProvider().isEnableAutoPay && userCoin >= nextNextChapter.payCoin) {
                            payChapterTextFromServer(bookId, nextNextChapter, { text ->
                                setState { copy(payingChapterText = text) }
                            }, {}
                            )
                        }
                    } else {
                        loadChapterTextFromServer(
                            bookId, nextNextChapter, { text -> setState { copy(chapterText = text) } }
                        ) { }
                    }
                } else {
                    LogUtils.d("preload next next cached: ${cachedText.chapterIndex} ${cachedText.chapterId}")
                    if (cachedText.payCoin > 0 && cachedText.isPayed()) {
                        val updatedChapters = chapters.map {
                            when (it?.chapterId == cachedText.chapterId) {
                                true -> it?.copy(hasPayed = cachedText.hasPayed)
                                false -> it
                            }
                        }
                        setState {
                            copy(chapters = updatedChapters, payingChapterText = cachedText)
                        }
                    } else {
                        setState {
                            copy(chapterText = cachedText)
                        }
                    }
                }
            }
        }

        // 预加载前一章
        if (currentChapter.chapterIndex - 1 >= 0) {
            // Runs only for chapterIndex 1 and up; at chapterIndex 0 there is no previous chapter.
            val previousChapter = chapters[currentChapter.chapterIndex - 1]
            if (previousChapter != null) {
                val cachedText = AppStorageHolder.chapterTextDao().query(bookId, previousChapter.chapterId)
                if (cachedText == null) {
                    LogUtils.d("preload previous: ${previousChapter.chapterIndex} ${previousChapter.chapterId}")
                    if (previousChapter.payCoin > 0) {
                        if (loginService.isLoggedIn(AppContext.getContext()) && UserProfileProvider().isEnableAutoPay && userCoin >= previousChapter.payCoin) {
                            payChapterTextFromServer(bookId, previousChapter, { text ->
                                setState { copy(payingChapterText = text) }
                            }, { })
                        }
                    } else {
                        loadChapterTextFromServer(bookId, previousChapter, { text ->
                            setState { copy(chapterText = text) }
                        }) { }
                    }
                } else {
                    LogUtils.d("preload previous cached: ${cachedText.chapterIndex} ${cachedText.chapterId}")
                    if (cachedText.payCoin > 0 && cachedText.isPayed()) {
                        val updatedChapters = chapters.map {
                            when (it?.chapterId) {
                                cachedText.chapterId -> it?.copy(hasPayed = cachedText.hasPayed)
                                else -> it
                            }
                        }
                        setState {
                            copy(chapters = updatedChapters, payingChapterText = cachedText)
                        }
                    } else {
                        setState {
                            copy(chapterText = cachedText)
                        }
                    }
                }
            }
        }

        // 预加载前两章
        if (currentChapter.chapterIndex - 2 >= 0) {
            // Needs a chapterIndex of 2 or more.
            val previousPreviousChapter = chapters[currentChapter.chapterIndex - 2]
            if (previousPreviousChapter != null) {
                val cachedText = AppStorageHolder.chapterTextDao().query(bookId, previousPreviousChapter.chapterId)
                if (cachedText == null) {
                    LogUtils.d("preload previous previous: ${previousPreviousChapter.chapterIndex} ${previousPreviousChapter.chapterId}")
                    if (previousPreviousChapter.payCoin > 0) {
                        if (loginService.isLoggedIn(AppContext.getContext()) && UserProfileProvider().isEnableAutoPay && userCoin >= previousPreviousChapter.payCoin) {
                            payChapterTextFromServer(
                                bookId, previousPreviousChapter, { text ->
                                    setState { copy(payingChapterText = text) }
                                }, { }
                            )
                        }
                    } else {
                        loadChapterTextFromServer(
                            bookId, previousPreviousChapter, { text ->
                                setState { copy(chapterText = text) }
                            }, { }
                        )
                    }
                } else {
                    LogUtils.d("preload previous previous cached: ${cachedText.chapterIndex} ${cachedText.chapterId}")
                    if (cachedText.payCoin > 0 && cachedText.isPayed()) {
                        val updatedChapters = chapters.map {
                            when (it?.chapterId) {
                                cachedText.chapterId -> it?.copy(hasPayed = cachedText.hasPayed)
                                else -> it
                            }
                        }
                        setState {
                            copy(chapters = updatedChapters, payingChapterText = cachedText)
                        }
                    } else {
                        setState {
                            copy(chapterText = cachedText)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the same stored, fetch or buy rules as for one neighbour in preloadAdjacentChapters,
     * but only to the last list entry; checkCoinAndShowPay calls it when isPayAllChapters is set.
     * It reads chapters[size - 1], so the list must hold at least one entry, and a null last entry
     * does nothing.
     */
    fun preloadLastChapter(userCoin: Int, bookId: String, chapters: List<Chapter?>) {
        val lastChapter = chapters[chapters.size - 1]
        if (lastChapter != null) {
            val cachedText = AppStorageHolder.chapterTextDao().query(bookId, lastChapter.chapterId)
            if (cachedText == null) {
                LogUtils.d(
                    "preload last: login=${loginService.isLoggedIn(AppContext.getContext())} " +
                        "autoPay=${UserProfileProvider().isEnableAutoPay} " +
                        "payCoin=${lastChapter.payCoin} chapter=$lastChapter"
                )
                if (lastChapter.payCoin > 0) {
                    if (loginService.isLoggedIn(AppContext.getContext()) && UserProfileProvider().isEnableAutoPay && userCoin >= lastChapter.payCoin) {
                        payChapterTextFromServer(bookId, lastChapter, { text ->
                            setState { copy(payingChapterText = text) }
                        }, { })
                    }
                } else {
                    loadChapterTextFromServer(
                        bookId, lastChapter, { text -> setState { copy(chapterText = text) } }
                    ) { }
                }
            } else {
                if (cachedText.payCoin > 0 && cachedText.isPayed()) {
                    val updatedChapters = chapters.map {
                        when (it?.chapterId) {
                            cachedText.chapterId -> it?.copy(hasPayed = cachedText.hasPayed)
                            else -> it
                        }
                    }
                    setState {
                        copy(
                            chapters = updatedChapters, payingChapterText = cachedText
                        )
                    }
                } else {
                    LogUtils.d("preload last cached: ${cachedText.chapterIndex} ${cachedText.chapterId}")
                    setState {
                        copy(chapterText = cachedText)
                    }
                }
            }
        }
    }

    /**
     * Fills the related books state, possibly twice: first from cache, then from the network. When
     * config.visible is false, a cached result is applied first, taken from the memory cache when
     * isForceRefresh is true and from stored JSON otherwise. If config.enabled is also false, that
     * cached result is final. In every other case a request follows, and on this path it saves its
     * result to the cache.
     */
    fun getBookRelated(bookId: String) {
        viewModelScope.launch {
            val config = HomeMayLikeBooksConfig()

            runCatching {
                val cacheKey = config.cacheKey()
                val cacheZone = CacheZone.DEFAULT.zone

                if (!config.visible) {
                    CacheStore.prepare(cacheKey)

                    val (isForceRefresh, forceCache) = CachePolicy.getMemoryCache()
                    val hasValidCache: Boolean

                    if (isForceRefresh) {
                        // A null memory entry counts as no cache; in this branch the stored JSON
                        // is not read at all.
                        val cached = forceCache as BooksResult?
                        if (cached != null) {
                            setState(RelatedBooksStateUpdater(cached))
                            hasValidCache = true
                        } else {
                            hasValidCache = false
                        }
                    } else {
                        val cachedJson = CacheStore.read(cacheZone, cacheKey)
                        // An empty read counts as no cache. Otherwise the JSON is parsed with Gson
                        // into BooksResult and applied before any request is made.
                        if (cachedJson.isNotEmpty()) {
                            val cachedResult = JsonUtils.gson().fromJson<BooksResult>(
                                cachedJson,
                                RelatedBooksTypeToken().type
                            ) as BooksResult
                            setState(RelatedBooksStateUpdater(cachedResult))
                            hasValidCache = true
                        } else {
                            hasValidCache = false
                        }
                    }

                    // Only a disabled config with a cached result ends the load here. With nothing
                    // cached, a request is made even when the config is disabled.
                    if (!config.enabled && hasValidCache) {
                        return@runCatching
                    }
                }

                val finalCacheKey = config.cacheKey()
                val finalCacheZone = CacheZone.DEFAULT.zone

                // The inner runCatching catches request failures. So the onFailure branch below
                // runs only for exceptions thrown in the cache steps, such as a JSON parse failure
                // or a failed cast.
                runCatching {
                    requestBookRelated(bookId, config, finalCacheZone, finalCacheKey, true)
                }
            }.onFailure {
                // The cache lookup failed: check the cache again and request once more
                val saveCache = shouldSaveCache(CacheZone.DEFAULT, CacheStore, config.cacheKey(), config)
                val retryCacheKey = config.cacheKey()
                val retryCacheZone = CacheZone.DEFAULT.zone

                runCatching {
                    requestBookRelated(bookId, config, retryCacheZone, retryCacheKey, saveCache)
                }
            }
        }
    }

    /**
     * Asks for 4 books related to bookId, using the selected channel's gender and tags, after
     * CacheStore.beforeRequest(). A Success whose data passes config.isValid is applied and, when
     * saveCache is true, written as JSON under the zone and key, so invalid data never reaches the
     * cache. A Failure leaves state as it was, keeping any cached result. Any other outcome, such
     * as a Success with null or invalid data, passes null to RelatedBooksStateUpdater.
     */
    private suspend fun requestBookRelated(
        bookId: String,
        config: HomeMayLikeBooksConfig,
        cacheZone: String,
        cacheKey: String,
        saveCache: Boolean
    ) {
        CacheStore.beforeRequest()

        val networkResult = bookHttpService.getRelatedBooks(
            BookRelatedRequest(
                bookId = bookId,
                channelId = UserProfileProvider().selectedChannel.gender,
                categoriesId = UserProfileProvider().selectedChannel.tags,
                count = 4
            )
        )

        if (networkResult is ApiResult.Success &&
            networkResult.value.data != null &&
            config.isValid(networkResult.value.data!!)
        ) {
            val result = networkResult.value.data as BooksResult
            setState(RelatedBooksStateUpdater(result))

            if (saveCache) {
                val jsonData = JsonUtils.gson().toJson(networkResult.value.data!!)!!
                CacheStore.write(cacheZone, cacheKey, jsonData)
            }
        } else if (networkResult !is ApiResult.Failure) {
            setState(RelatedBooksStateUpdater(null))
        }
    }

    /**
     * Saves the read location; OnPageChange calls it on IO after requesting the new page position.
     */
    private suspend fun onPageChangeCoroutine() {
        saveReadLocation()
    }

    /**
     * Buys the chapter text; the bought text is saved to the chapter text store with the local
     * chapterIndex before success is called. A failed or empty purchase goes to error.
     */
    private suspend fun payChapterTextBody(
        model: BookReaderModel,
        bookId: String,
        chapter: Chapter,
        error: (ApiResult<*>) -> Any?,
        success: (ChapterText) -> Any?
    ) {
        val res = model.bookHttpService.getPayText(BookPayChapterRequest(bookId, chapter.chapterId, false))
        // This is null when the result is not a Success or lacks data or chapterText, and every
        // such case goes to error with the raw result.
        val text = (res as? ApiResult.Success)?.value?.data?.chapterText
        if (text != null) {
            val chapterText = text.copy(chapterIndex = chapter.chapterIndex)
            AppStorageHolder.chapterTextDao().saveChapterText(chapterText)
            // The stored user's wallet takes the balance left after the purchase.
            (res as? ApiResult.Success)?.value?.data?.walletInfo?.let { wallet ->
                model.userService.userInfo?.takeUnless { it.isEmpty }?.let { model.userService.setUserInfo(it.copy(walletInfo = wallet)) }
            }
            // The reader's list, and the stored one it is read from on reopening, take the bought
            // chapter's paid flag, which a page turn's pay check reads.
            AppStorageHolder.chapterDao().saveChapter(chapter.copy(hasPayed = chapterText.hasPayed))
            model.setState {
                // Entries are matched by chapterId, and only the bought chapter changes. A null
                // chapter list becomes an empty one, and the new list goes into state through
                // ReaderChapterLambda.
                val bought = bookReaderChapters.orEmpty().map { if (it.chapterId == chapter.chapterId) it.copy(hasPayed = chapterText.hasPayed) else it }
                ReaderChapterLambda(ArrayList(bought), 0)(this) as BookReaderState
            }
            // success runs last, after the wallet, the stored chapter and the state update are
            // done or requested, so a callback that reads the chapter list finds the chapter
            // marked as bought.
            success(chapterText)
        } else {
            error(res)
        }
    }

    /**
     * Loads the first page of the book's comments into comments and bookCommentNum; a failed
     * request keeps the current ones.
     */
    private suspend fun refreshComment(bookId: String, model: BookReaderModel) {
        val res = model.bookHttpService.getCommentList(CommentListRequest(bookId = bookId))
        // A Success with null data also returns here, keeping the current comments and count.
        val data = (res as? ApiResult.Success)?.value?.data ?: return
        model.setState { copy(comments = data.list, bookCommentNum = data.bookCommentNum) }
    }
}
