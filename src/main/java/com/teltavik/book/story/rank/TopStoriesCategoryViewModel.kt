/*
 * A category view model that is also a CoroutineScope, backed by a private IO scope, with an HTTP
 * book service obtained through the ServiceCreator delegate. getTopStoriesCategoryBook unpacks the
 * action's category and recId and hands them to loadTopStoriesCategoryBook.
 */
package com.teltavik.book.story.rank

import com.teltavik.book.base.BaseEffect
import com.evdetro.framework.core.mvi.MviViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.ServiceCreator
import app.book.remote.BookHttpService

class TopStoriesCategoryViewModel(initialState: TopStoriesCategoryState) :
    MviViewModel<TopStoriesCategoryState, TopStoriesCategoryAction, BaseEffect>(initialState), CoroutineScope {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the other children launched
     * in this scope; Dispatchers.IO runs them off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * The service instance comes from the ServiceCreator property delegate for the BookHttpService
     * interface rather than from a constructor argument.
     */
    val bookHttpService: BookHttpService by ServiceCreator(BookHttpService::class.java)

    /**
     * The request is launched in viewModelScope, not in the IO scope this class exposes through
     * coroutineContext.
     */
    fun getTopStoriesCategoryBook(action: TopStoriesCategoryAction.GetTopStoriesCategoryBook) {
        // The request runs in viewModelScope.
        viewModelScope.launch {
            loadTopStoriesCategoryBook(action.category, action.recId)
        }
    }

}
