/*
 * Turns each BookCategoryAction into state changes followed by a request. A books action clears
 * the error flag, also clears nextId on refresh, then hands a state snapshot to GetBooksUpdater. A
 * load-more action sets isRequest and hands a snapshot to GetMoreBooksUpdater. The updaters launch
 * the actual getBooks or getMoreBooks calls on this view model.
 */
package com.teltavik.book.story.category

import app.book.remote.BookHttpService
import com.teltavik.book.base.BaseEffect
import com.evdetro.framework.core.mvi.MviViewModel
import network.ServiceCreator

class BookCategoryViewModel(
    initialState: BookCategoryState,
) : MviViewModel<BookCategoryState, BookCategoryAction, BaseEffect>(initialState) {

    private val bookHttpService by ServiceCreator(BookHttpService::class.java)

    /** The same service, for the book loaders that run outside this class. */
    fun getBookHttpService3(): BookHttpService = bookHttpService

    /**
     * The action is the receiver, so isRefresh, category and title in the branches are its own
     * fields. viewModel is this view model.
     */
    private fun BookCategoryAction.handleAction(viewModel: BookCategoryViewModel) {
        when (this) {
            is BookCategoryAction.GetBooksAction -> {
                viewModel.setState {
                    copy(isError = false)
                }
                // a refresh starts at the first page, not where the last page ended
                if (isRefresh) viewModel.setState { copy(nextId = "") }

                viewModel.withState(
                    GetBooksUpdater(
                        viewModel,
                        isRefresh,
                        category,
                        title,
                    )
                )
            }

            is BookCategoryAction.GetMoreBooksAction -> {
                // Unlike the books branch, load more leaves isError and nextId unchanged.
                viewModel.setState {
                    copy(isRequest = true)
                }
                viewModel.withState(
                    GetMoreBooksUpdater(
                        viewModel,
                        category,
                        title,
                    )
                )
            }
        }
    }

    override fun handleAction(action: BookCategoryAction) {
        action.handleAction(this)
    }

}
