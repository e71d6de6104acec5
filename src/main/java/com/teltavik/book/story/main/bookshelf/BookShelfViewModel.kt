/*
 * Turns bookshelf actions into new FavoritesBookViewState values. Loading reads pages of ten books
 * from the local history or collection DAO and wraps each one in a BookShelfItem carrying the
 * current edit and select-all flags. Edit actions flip those flags on individual items. Deleting
 * removes the selected books from the local table and from state first, then calls BookApi. Each
 * branch reads state through withState and writes it through setState or a reducer.
 */
package com.teltavik.book.story.main.bookshelf

import app.book.api.DeleteBookShelfRequest
import app.book.remote.BookApi
import app.dratetix.AppStorageHolder
import result.ApiResult
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.launchInViewModel
import com.teltavik.book.reader.main.StateReducer as ShowLoadingAction
import com.teltavik.book.story.detail.StateReducer
import com.evdetro.framework.core.mvi.MviViewModel
import com.evdetro.framework.core.utils.LogUtils
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import network.ServiceCreator

class BookShelfViewModel(initialState: FavoritesBookViewState) :
    MviViewModel<FavoritesBookViewState, BookShelfAction, BaseEffect>(initialState), CoroutineScope {
    /**
     * Coroutines from this ViewModel run on the IO dispatcher, and the SupervisorJob keeps one
     * failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * BookApi client obtained through the ServiceCreator property delegate; only DeleteBooks uses
     * it.
     */
    private val bookHttpService by ServiceCreator(BookApi::class.java)

    override fun dispatch(action: BookShelfAction) {
        when (action) {
            is BookShelfAction.RefreshAction -> {
                // Refresh always reloads the first page, so the offset below is (1 - 1) * 10 = 0
                // and the current list is replaced rather than appended to.
                val page = 1
                val isHistory = action.isHistory
                setState(ShowLoadingAction(4))
                withState { state ->
                    val bookArray = if (isHistory) {
                        AppStorageHolder.historyDao().getHistory((page - 1) * 10)
                    } else AppStorageHolder.collectDao().getRecentPage((page - 1) * 10)

                    val newArrayList = ArrayList<BookShelfItem>()
                    if (page != 1) newArrayList.addAll(state.books)

                    bookArray.forEach {
                        // New rows take the current select-all and edit flags so they match the
                        // rows already on screen.
                        newArrayList.add(BookShelfItem(it, state.selectAll, state.isEdit))
                    }
                    bookArray.forEach {
                        LogUtils.d("BookShelfViewModel", "bookArray: ${it.bookId}, ${it.name}")
                    }

                    // A full page of 10 rows means another page may exist; a shorter page, say 7
                    // rows, sets hasMore to false so paging stops.
                    setState {
                        copy(
                            books = newArrayList,
                            page = page,
                            hasMore = bookArray.size == 10,
                            isRequest = false
                        )
                    }
                }

            }

            is BookShelfAction.LoadMoreAction -> {
                val isHistory = action.isHistory
                // The action carries the last loaded page, so page 2 becomes 3 and reads from
                // offset (3 - 1) * 10 = 20.
                val page = action.page + 1
                setState(ShowLoadingAction(4))
                withState { state ->
                    val bookArray = if (isHistory) {
                        AppStorageHolder.historyDao().getHistory((page - 1) * 10)
                    } else AppStorageHolder.collectDao().getRecentPage((page - 1) * 10)

                    val newArrayList = ArrayList<BookShelfItem>()
                    // Paging appends: the rows already in state stay ahead of the newly read ones.
                    if (page != 1) newArrayList.addAll(state.books)

                    bookArray.forEach {
                        newArrayList.add(BookShelfItem(it, state.selectAll, state.isEdit))
                    }
                    bookArray.forEach {
                        LogUtils.d("BookShelfViewModel", "bookArray: ${it.bookId}, ${it.name}")
                    }

                    setState {
                        copy(
                            books = newArrayList,
                            page = page,
                            hasMore = bookArray.size == 10,
                            isRequest = false
                        )
                    }
                }
            }

            BookShelfAction.ToggleEditMode -> {
                withState { state ->
                    val newState = !state.isEdit
                    // Entering or leaving edit mode clears every item's selection, and the reducer
                    // also resets selectAll, so no stale checks survive a toggle.
                    val list = ArrayList<BookShelfItem>().apply {
                        state.books.forEach {
                            add(it.copy(isEditMode = newState, isSelect = false))
                        }
                    }
                    setState(UpdateEditModeReducer(list, newState))
                }
            }

            is BookShelfAction.SelectItem -> {
                withState { state ->
                    if (state.isEdit) {
                        // Only edit mode reacts to taps; runCatching drops a position outside the
                        // list, so pos 0 gives index -1 and the state stays as it was.
                        runCatching {
                            val index = action.pos - 1 //-- 减1，因为有一个Title
                            val items = state.books[index].run { copy(isSelect = !isSelect) }
                            // The state gets a new list with one item replaced instead of a
                            // mutated copy of the old one.
                            val newItemArray = state.books.toMutableList().apply {
                                this[index] = items
                            }
                            setState {
                                copy(books = newItemArray)
                            }
                        }
                    }

                }

            }

            BookShelfAction.ToggleSelectAll -> setState(StateReducer(2))
            BookShelfAction.DeleteBooks -> {
                withState { state ->
                    launchInViewModel {
                        val newItemList = state.books.filter { !it.isSelect }
                        val deleteBookIdsRequest = arrayListOf<String>()
                        state.books.filter { it.isSelect }.forEach {
                            deleteBookIdsRequest.add(it.telraLio.bookId)
                            // Each selected book is removed from the local collection table before
                            // the server call, so the local deletion stands whatever the server
                            // returns.
                            AppStorageHolder.collectDao().deleteByBookId(it.telraLio.bookId)
                        }
                        // Edit mode stays on only while books remain; deleting the last one ends
                        // it.
                        setState { copy(books = newItemList, isEdit = newItemList.isNotEmpty()) }
                        // The server reply is only logged, and neither outcome changes state.
                        when(bookHttpService.deleteFromBookshelf(DeleteBookShelfRequest(deleteBookIdsRequest))) {
                            is ApiResult.Success -> {
                                LogUtils.d("deletebookshelf", "delete Books: $deleteBookIdsRequest")
                            }
                            else -> {
                                LogUtils.d("deletebookshelf", "delete Books: $deleteBookIdsRequest")
                            }
                        }

                    }
                }
            }
        }
    }
}
