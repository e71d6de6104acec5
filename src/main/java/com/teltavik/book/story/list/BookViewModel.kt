/*
 * Turns user actions on the book screens into state changes and into loads of the for-you and
 * category lists. An Action load first looks for a stored preload in CacheStore when the caller
 * allows it, and otherwise asks BookHttpService. A failed load sets isError. A successful one is
 * folded into BookViewState, with page 1 replacing the list and later pages appending. After each
 * success, a preload task is launched on the view model's own IO scope with the recId just
 * received.
 */
package com.teltavik.book.story.list

import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.local.AppLocalConfigManager
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.ServiceCreator
import app.prefs.UserProfileProvider
import app.book.remote.BookHttpService
import app.remoteconfig.RemoteSettings
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.book.api.BookRequest2
import app.book.api.BookResult
import app.book.api.BooksResult
import app.kvcache.CacheStore
import com.evdetro.framework.core.utils.JsonUtils
import result.ApiResult

class BookViewModel(
    initialState:BookViewState
):MviViewModel<BookViewState,BookListAction,BaseEffect>(initialState), CoroutineScope {

    // Own scope backing this view model's coroutineContext
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Log tags for the for-you and category preload paths.
     */
    val viewName = "book_view"
    val categoryViewName = "book_category_view"

    val bookService: BookHttpService by ServiceCreator(BookHttpService::class.java)

    /**
     * The four load actions start a coroutine in viewModelScope but pass the view model itself as
     * the scope, so the preload launched after each load runs in the IO scope below. Any other
     * action is ignored.
     */
    override fun handleAction(action: BookListAction) {
        when (action) {
            is BookListAction.OpenStoryDetail -> setState {
                copy(isDataChanged = true)
            }

            is BookListAction.BackAction -> setState {
                copy(isFinish = true)
            }

            is BookListAction.ActionForYouList -> viewModelScope.launch {
                getActionBookForYouList(this@BookViewModel,action.page,action.isRefresh,action.recId)
            }

            is BookListAction.LoadForYouList -> viewModelScope.launch {
                getLoadBookForYouList(this@BookViewModel,action.page,action.isRefresh,action.recId)
            }

            is BookListAction.ActionBookList -> viewModelScope.launch {
                // The action's category is used as both id and name, so the request and the
                // preload key get the same value.
                getActionBookList(
                    this@BookViewModel,
                    action.page,
                    action.isRefresh,
                    action.category,
                    action.category
                )
            }

            is BookListAction.LoadBookList -> viewModelScope.launch {
                // This path never reads a preload, and it treats page 1 as a refresh.
                getLoadBookList(this@BookViewModel,action.page,action.recId,action.category)
            }

            else -> Unit

        }
    }

    /** A refresh or next page asked by the user: a page the preload stored is used first. */
    suspend fun getActionBookForYouList(coroutineScope: CoroutineScope, page: Int, isRefresh: Boolean, recId: String) =
        loadForYouList(coroutineScope, page, isRefresh, recId, true)

    /** The first load of the for-you list always asks the server. */
    suspend fun getLoadBookForYouList(coroutineScope: CoroutineScope, page: Int, isRefresh: Boolean, recId: String) =
        loadForYouList(coroutineScope, page, isRefresh, recId, false)

    /**
     * The recId comes from state rather than from the action, and it is empty on page 1.
     */
    suspend fun getActionBookList(coroutineScope: CoroutineScope, page: Int, isRefresh: Boolean, categoryId: String, categoryName: String) =
        loadCategoryList(coroutineScope, page, isRefresh, recIdOf(page), categoryId, categoryName, true)

    /**
     * isRefresh is true only on page 1, and the category id also serves as the name in the preload
     * key.
     */
    suspend fun getLoadBookList(coroutineScope: CoroutineScope, page: Int, recId: String, categoryId: String) =
        loadCategoryList(coroutineScope, page, page == 1, recId, categoryId, categoryId, false)

    // Next pages go on with the recId the server gave for the shown list; page 1 starts a new one.
    private fun recIdOf(page: Int): String = if (page == 1) "" else com.airbnb.mvrx.withState(this) { it.recId }

    /**
     * Example: country xx, lang yy, key foryou, page 2 and recId r7 give
     * preload_xx_yy_foryou_2_r7. A preload is therefore found only for the same locale, list, page
     * and recId.
     */
    private fun preloadKey(categoryKey: String, page: Int, recId: String): String {
        val country = AppLocalConfigManager.currentCountryLang.country
        val lang = AppLocalConfigManager.currentCountryLang.lang
        return "preload_${country}_${lang}_${categoryKey}_${page}_${recId}"
    }

    /**
     * An empty read counts as no preload and yields null, so the caller falls back to the server;
     * anything else is parsed as JSON.
     */
    private fun preloaded(key: String): BooksResult? =
        CacheStore.getString(key).takeIf { it.isNotEmpty() }?.let { JsonUtils.fromJson<BooksResult>(it) }

    /**
     * Carries over recId, hasMore, books and cacheTime for the updater.
     */
    private fun BooksResult.asBookResult() = BookResult(recId, hasMore, books, cacheTime)

    private suspend fun loadForYouList(coroutineScope: CoroutineScope, page: Int, isRefresh: Boolean, recId: String, useCache: Boolean) {
        // Gender and tags come from the selected channel, and recId is used both in the request
        // and in the preload key.
        val request = BookRequest2(page = page, channelId = UserProfileProvider().selectedChannel.gender, categoriesId = UserProfileProvider().selectedChannel.tags, recId = recId)
        val books = (if (useCache) preloaded(preloadKey("foryou", page, recId)) else null)
            ?: (bookService.getForYouBooks(request) as? ApiResult.Success)?.value?.data
        // Both a cache miss followed by a failed or non-Success server call end here, and
        // isRefresh is cleared so the refresh state ends.
        if (books == null) {
            setState { copy(isError = true, isRefresh = false) }
            return
        }
        // Top stories head the list, so they are asked again only with the first page.
        val topStories = if (page == 1) (bookService.getTopBooks(BookRequest2(page = 1)) as? ApiResult.Success)?.value?.data else null
        // Starts as the requested page and recId; the reducer overwrites it with the recId the
        // server returned and also sets changedFlag.
        val resultHolder = Ref.ObjectRef<Pair<Int, String>>().apply { element = Pair(page, recId) }
        val changedFlag = Ref.BooleanRef()
        // Missing or failed top stories become EMPTY, and its empty list makes the updater keep
        // the top stories already shown.
        val updater = BookForYouListUpdater(page, (topStories ?: EMPTY).asBookResult(), this, resultHolder, recId, changedFlag, books.asBookResult(), isRefresh)
        setState { updater.invoke(this) }
        // The preload gets the recId the server returned, not the one that was sent.
        preloadActionForYouBookList(coroutineScope, page, books.recId)
    }

    private suspend fun loadCategoryList(coroutineScope: CoroutineScope, page: Int, isRefresh: Boolean, recId: String, categoryId: String, categoryName: String, useCache: Boolean) {
        val books = (if (useCache) preloaded(preloadKey(categoryName, page, recId)) else null)
            ?: (bookService.getBookList(BookRequest2(page = page, cateId = categoryId, recId = recId)) as? ApiResult.Success)?.value?.data
        if (books == null) {
            setState { copy(isError = true, isRefresh = false) }
            return
        }
        // Example: with 20 books in state, a page 2 result of 10 gives 30, while a page 1 result
        // of 10 gives 10. The stored recId is what recIdOf hands to the next page.
        setState {
            copy(
                books = if (page == 1) books.books else this.books + books.books,
                page = page,
                isRefresh = isRefresh,
                recId = books.recId,
                hasMore = books.hasMore,
                isError = false
            )
        }
        // As with the for-you list, the preload gets the recId just received.
        preloadActionCategoryBookList(coroutineScope, categoryId, categoryName, page, books.recId)
    }

    /**
     * Page 1 replaces the list and marks it changed; later pages are appended. Top stories keep
     * their old value when none came with this page.
     */
    fun updateBookForYouList(
        page: Int,
        topStories: BookResult,
        viewModel: BookViewModel,
        resultHolder: Ref.ObjectRef<Pair<Int, String>>,
        recId: String,
        changedFlag: Ref.BooleanRef,
        books: BookResult,
        isRefresh: Boolean,
        state: BookViewState
    ): BookViewState {
        // changedFlag is true only for page 1. Because categoryChanged is ORed with it, the value
        // stays true through later pages once any page 1 has been applied; page 1 followed by page
        // 2 leaves it true.
        changedFlag.element = page == 1
        // Records the recId the server returned, not the one requested.
        resultHolder.element = Pair(page, books.recId)
        return state.copy(
            topStories = topStories.books.ifEmpty { state.topStories },
            books = if (page == 1) books.books else state.books + books.books,
            categoryChanged = state.categoryChanged || changedFlag.element,
            page = page,
            isRefresh = isRefresh,
            recId = books.recId,
            hasMore = books.hasMore,
            isError = false
        )
    }

    private fun preloadActionForYouBookList(
        coroutineScope: CoroutineScope,
        page: Int,
        recId: String
    ){
        val elapseTime = RemoteSettings.preloadElapsedTime.toLong()
        // A non-positive remote value falls back to 3000, so 0 gives 3000 and 5000 stays 5000.
        val leaveTime = if (elapseTime > 0) elapseTime else 3000L
        // Evaluated but not used: the for-you preload always runs
        val preload = UserProfileProvider.leaveApp > 0 && UserProfileProvider.leaveApp >= leaveTime
        // Logs at error level under the viewName tag.
        LogUtils.e(viewName,"bookList.preload.for.you.$page.startTime=${elapseTime}//leaveTime:${UserProfileProvider.leaveApp}")
        // Country and language joined by an underscore, for example xx_yy.
        val localConfig = AppLocalConfigManager.currentCountryLang.country+"_"+AppLocalConfigManager.currentCountryLang.lang
        coroutineScope.launch {
            // The second argument is fixed to true here, while the category path passes
            // canPreload.
            PreloadForYouBookListTask(
                page,
                true,
                localConfig,
                this@BookViewModel,
                recId
            ).run()
        }
    }

    private fun preloadActionCategoryBookList(
        coroutineScope: CoroutineScope,
        categoryId: String,
        categoryName: String,
        page: Int,
        recId: String
    ){
        val elapseTime = RemoteSettings.preloadElapsedTime.toLong()
        val leaveTime = if (elapseTime > 0) elapseTime else 3000L
        // True only when leaveApp is positive and at least leaveTime: leaveApp 4000 with leaveTime
        // 3000 gives true, and leaveApp 0 gives false.
        val canPreload = UserProfileProvider.leaveApp > 0 && UserProfileProvider.leaveApp >= leaveTime
        LogUtils.e(categoryViewName,"bookList.preload.for.category.$page.startTime=${elapseTime}//leaveTime:${UserProfileProvider.leaveApp}")
        coroutineScope.launch {
            PreloadCategoryBookListTask(
                page ,
                canPreload,
                categoryId,
                this@BookViewModel,
                recId,
                categoryName
            ).run()
        }
    }

    /**
     * Dispatchers.IO with a SupervisorJob, so one failing preload does not cancel the others
     * launched on this view model.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Mavericks calls these to build the view model and its first state, which uses the defaults
     * of BookViewState.
     */
    companion object : MavericksViewModelFactory<BookViewModel, BookViewState> {
        override fun create(viewModelContext: ViewModelContext, state: BookViewState): BookViewModel {
            return BookViewModel(state)
        }

        override fun initialState(viewModelContext: ViewModelContext): BookViewState {
            return BookViewState()
        }

        /**
         * Used when no top stories arrived; its empty book list makes updateBookForYouList keep
         * the current top stories.
         */
        private val EMPTY = BooksResult("", "", false, emptyList(), 0L)
    }


}
