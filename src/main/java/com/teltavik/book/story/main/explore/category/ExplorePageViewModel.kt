package com.teltavik.book.story.main.explore.category

import app.book.remote.BookHttpService
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.local.location.LocationProvider
import com.teltavik.book.story.main.explore.ExploreAction
import com.evdetro.framework.core.mvi.MviViewModel
import network.ServiceCreator

class ExplorePageViewModel(initialState: ExplorePageState) :
    MviViewModel<ExplorePageState, ExploreAction, BaseEffect>(initialState) {
    private val bookHttpService by ServiceCreator(BookHttpService::class.java)

    /**
     * Each LoadHotBooks first sends the location effect, then queues the loader, so the effect
     * goes out before the load starts.
     */
    override fun handleAction(action: ExploreAction) {
        when (action) {
            is ExploreAction.LoadHotBooks -> {
                sendEffect(LocationProvider(2))
                // The loader only sees state when the reducer runs, so the block works from that
                // snapshot.
                setState(HotBooksLoader(this, action.categoryId, action.page))
            }
        }
    }
}
