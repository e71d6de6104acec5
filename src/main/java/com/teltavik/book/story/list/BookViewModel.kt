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

class BookViewModel(
    initialState:BookViewState
):MviViewModel<BookViewState,BookListAction,BaseEffect>(initialState), CoroutineScope {

    // Own scope backing this view model's coroutineContext
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val viewName = "book_view"
    val categoryViewName = "book_category_view"

    val bookService: BookHttpService by ServiceCreator(BookHttpService::class.java)

    /**
     * Navigation actions only flip state flags; list actions start a coroutine in viewModelScope
     * and pass this view model as the scope argument.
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
                getActionBookForYouList(this@BookViewModel,action.page,action.isAds,action.recId)
            }

            is BookListAction.LoadForYouList -> viewModelScope.launch {
                getLoadBookForYouList(this@BookViewModel,action.page,action.isAds,action.recId)
            }

            is BookListAction.ActionBookList -> viewModelScope.launch {
                getActionBookList(
                    this@BookViewModel,
                    action.page,
                    action.isAds,
                    action.categoryId,
                    action.categoryName
                )
            }

            is BookListAction.LoadBookList -> viewModelScope.launch {
                getLoadBookList(this@BookViewModel,action.page,action.isAds,action.categoryId)
            }

        }
    }

    private fun preloadActionForYouBookList(
        coroutineScope: CoroutineScope,
        page: Int,
        recId: String
    ){
        // A non-positive remote value falls back to a 3000 ms threshold; e.g. 0 gives leaveTime
        // 3000, 5000 stays 5000.
        val elapseTime = RemoteSettings.preloadElapsedTime.toLong()
        val leaveTime = if (elapseTime > 0) elapseTime else 3000L
        // Evaluated but not used: the for-you preload always runs
        val preload = UserProfileProvider.leaveApp > 0 && UserProfileProvider.leaveApp >= leaveTime
        LogUtils.e(viewName,"bookList.preload.for.you.$page.startTime=${elapseTime}//leaveTime:${UserProfileProvider.leaveApp}")
        // The locale key is built as country and lang joined by an underscore, for example
        // "US_en".
        val localConfig = AppLocalConfigManager.currentCountryLang.country+"_"+AppLocalConfigManager.currentCountryLang.lang
        // The preload always passes true here, whatever leaveApp is, unlike the category preload
        // below.
        coroutineScope.launch {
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
        // Preload is allowed only when leaveApp is positive and at least leaveTime; with leaveTime
        // 3000, a leaveApp of 2999 gives false.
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
     * Coroutines launched through this class as a CoroutineScope run in the separate scope above,
     * not in viewModelScope, so they are not tied to the view model's own scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Mavericks uses this factory: the initial state is an empty BookViewState and create wraps
     * whatever state it is given.
     */
    companion object : MavericksViewModelFactory<BookViewModel, BookViewState> {
        override fun create(viewModelContext: ViewModelContext, state: BookViewState): BookViewModel {
            return BookViewModel(state)
        }

        override fun initialState(viewModelContext: ViewModelContext): BookViewState {
            return BookViewState()
        }
    }


}
