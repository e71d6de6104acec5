package com.teltavik.book.story.rank

import com.google.android.material.internal.g_2
import com.teltavik.book.base.BaseEffect
import com.evdetro.framework.core.mvi.MviViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.r0
import network.ServiceCreator
import app.book.remote.BookHttpService

class TopStoriesCategoryViewModel(initialState: TopStoriesCategoryState) :
    MviViewModel<TopStoriesCategoryState, TopStoriesCategoryAction, BaseEffect>(initialState), CoroutineScope {

    private val scope = CoroutineScope(r0.b + g_2.d())

    /**
     * CoroutineScope launches on this object run in the private scope, not in mviScope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val bookHttpService: BookHttpService by ServiceCreator(BookHttpService::class.java)

    fun getTopStoriesCategoryBook(action: TopStoriesCategoryAction.GetTopStoriesCategoryBook) {
        // The request runs in mviScope; the block built from category and recId is created and
        // then invoked at once.
        mviScope.launch {
            getTopStoriesCategoryBookBlock(action.category, action.recId)()
        }
    }

}
