package com.teltavik.book.story.main.explore.category

import app.book.remote.BookHttpService
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.local.location.LocationProvider
import com.teltavik.book.story.main.explore.ExploreAction
import com.evdetro.framework.core.mvi.MviViewModel
import network.ServiceCreator

class ExplorePageViewModel(initialState: ExplorePageState) :
    MviViewModel<ExplorePageState, ExploreAction, BaseEffect>(initialState) {
    internal val bookHttpService by ServiceCreator(BookHttpService::class.java)

    /**
     * Each GetHotBooksAction first marks the page refreshing (LocationProvider case 2), then
     * queues the loader, so the flag is set before the load starts.
     */
    override fun handleAction(action: ExploreAction) {
        when (action) {
            is ExploreAction.GetHotBooksAction -> {
                setState(LocationProvider(2))
                // page 1 starts at the first book, not where the last page ended
                if (action.page == 1) setState { copy(nextId = "") }
                // The loader only sees state when the reducer runs, so the block works from that
                // snapshot.
                setState(HotBooksLoader(this, action.cateId, action.page))
            }
            else -> Unit
        }
    }
}
