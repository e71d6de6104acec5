/*
 * Holds the arguments of one finished for-you load and acts as a state reducer. When applied to a
 * BookViewState, it passes them and that state to BookViewModel.updateBookForYouList and returns
 * the new state built there.
 */
package com.teltavik.book.story.list

import app.book.api.BookResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class BookForYouListUpdater(
    private val page:Int,
    private val topStories:BookResult,
    private val viewModel:BookViewModel,
    private val resultHolder:Ref.ObjectRef<Pair<Int, String>>,
    private val recId:String,
    private val changedFlag:Ref.BooleanRef,
    private val books:BookResult,
    private val isRefresh:Boolean
):Function1<BookViewState, BookViewState> {

    override fun invoke(state: BookViewState): BookViewState {
        return viewModel.updateBookForYouList(
            page,
            topStories,
            viewModel,
            resultHolder,
            recId,
            changedFlag,
            books,
            isRefresh,
            state
        )
    }
}
