package com.teltavik.book.story.tag

import app.book.remote.BookApi
import com.teltavik.book.base.BaseEffect
import com.evdetro.framework.core.mvi.MviViewModel
import network.ServiceCreator

class BookTagViewModel(initialState: BookTagState) :
    MviViewModel<BookTagState, TagAction, BaseEffect>(initialState) {

    /**
     * The BookApi instance comes from the ServiceCreator delegate rather than being built here.
     */
    private val bookHttpService: BookApi by ServiceCreator(BookApi::class.java)

    /** The same service, for the book loader that runs outside this class. */
    val bookApi: BookApi get() = bookHttpService

    fun onAction(action: TagAction.GetBooksAction) {
        // isRequest is raised before the fetch is handed off with the current state.
        setState {
            copy(isRequest = true)
        }
        // a refresh starts at the first page, not where the last page ended
        if (action.isRefresh) setState { copy(nextId = "") }
        withState(GetBooksStateUpdate(this, action.isRefresh, action.tag))
    }
}
