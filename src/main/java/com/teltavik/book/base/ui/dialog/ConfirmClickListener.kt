/*
 * Routes one shared callback to an unrelated action chosen by the integer type, with target and
 * the invoke argument taken as whatever that branch needs. Branches 2, 3 and 8 apply a page state
 * to a bookshelf view model or a paged list, 4 builds and returns a copied recommend state, and
 * the rest dismiss dialogs, forward a selection or event, notify activity callbacks or open the
 * tag page. Any type outside 0 to 11 makes it a predicate that returns a Boolean. Each branch
 * casts target and its argument with plain as, so a caller passing the wrong object for its type
 * gets a ClassCastException.
 */
package com.teltavik.book.base.ui.dialog

import app.book.api.CommonBookResult

import android.app.Activity

import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.StateReducerFunction
import com.teltavik.book.reader.dialog.ReportBookChapterDialog
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.BookShelfViewModel
import com.teltavik.book.story.main.bookshelf.FavoritesBookViewState
import com.teltavik.book.story.main.bookshelf.isEditMode
import com.teltavik.book.story.main.bookshelf.UpdateEditModeReducer
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.user.message.MessageEvent
import com.teltavik.book.user.message.MessageFragment
import com.evdetro.framework.core.utils.ActivityCallbacks

import multitype.ItemType
import router.ArouterNavigator
import com.teltavik.book.story.download.fragment.downloaded.DeferredUiAction as SubmitListCallback
import com.teltavik.book.story.main.explore.category.ExplorePageFragment
import com.teltavik.book.story.main.explore.category.ExplorePageState
import com.teltavik.book.story.search.SearchAction
import com.teltavik.book.story.search.fragment.SearchFragment
import com.teltavik.book.user.dialog.SelectBirthDialog
import com.teltavik.book.user.export.data.Product
import com.teltavik.book.user.order.OrderListState
import com.teltavik.book.user.order.fragment.OrderListFragment
import com.teltavik.book.user.subscribe.SubscribeAction
import com.teltavik.book.user.subscribe.fragment.SubscribeFragment
import com.evdetro.framework.core.utils.InputUtil

/**
 * Shared callback whose behaviour is picked by [type]; [target] is the object the callback acts on.
 */
class ConfirmClickListener(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                // The dialog is dismissed before its confirm callback runs, so that callback never
                // sees the dialog still showing.
                val dialog = target as ConfirmDialog
                dialog.dismissDialog()
                dialog.onConfirmCallback?.invoke()
                Unit
            }

            1 -> {
                (target as ReportBookChapterDialog).dismissDialog()
                Unit
            }

            2 -> {
                // Toggles edit mode, with editMode as the value being switched to, so a state with
                // isEditMode false leads to true.
                val state = p1 as FavoritesBookViewState
                val editMode = !state.isEditMode
                val viewModel = target as BookShelfViewModel
                // With no books there is nothing to mark; the tip toast only shows when switching
                // into edit mode, not when leaving it.
                if (state.books.isEmpty()) {
                    if (!state.isEditMode) {
                        viewModel.postEffect(
                            BaseEffect.ShowToast(com.teltavik.book.strings.R.string.home_bookshelf_edit_tip)
                        )
                    }
                    viewModel.setState(StateReducerFunction(10))
                } else {
                    // Each shelf item is copied with the new flag so the whole list and the state
                    // change together in one reducer.
                    val list = ArrayList<BookShelfItem>()
                    for (item in state.books) {
                        list.add(item.copy(isEditMode = editMode))
                    }
                    viewModel.setState(UpdateEditModeReducer(list, editMode))
                }
                Unit
            }

            3 -> {
                val state = p1 as ExplorePageState
                val books = state.books
                val fragment = target as ExplorePageFragment
                val count = fragment.adapter.getDataCount()
                val adapter = fragment.adapter
                // When the adapter already shows rows, for example 20, and the new state has no
                // books, the rows are kept and loading ends with no more pages and a count of 20.
                if (count > 0 && books.isEmpty()) {
                    fragment.binding.recyclerView.finishLoad(false, adapter.getDataCount())
                } else {
                    fragment.binding.recyclerView.setEnableLoadMore(state.canLoadMore)
                    // The list is replaced and a follow-up action for this fragment is passed as
                    // the commit callback.
                    adapter.setData(books, onCommitted = SubmitListCallback(fragment, 3))
                    // Loading is only finished once the state says it has stopped, reporting
                    // whether more pages exist and how many books arrived.
                    if (!state.isLoading) {
                        fragment.binding.recyclerView.finishLoad(state.hasMore, books.size)
                    }
                }
                Unit
            }

            4 -> {
                val state = p1 as RecommendState
                // A null result yields an empty list, and the refreshing flag is
                // reset either way.
                val result = target as CommonBookResult?
                val books = result?.list
                // Unlike the other branches this one returns a value, the new state, so a caller
                // can use it as a reducer result.
                state.copy(
                    recommendBooks = books ?: emptyList(),
                    isRefreshing = false
                )
            }

            5 -> {
                val fragment = target as SearchFragment
                fragment.binding.searchBar.edit.setText("")
                // The flag is set after setText, so listeners that setText calls synchronously
                // still see the earlier flag value.
                fragment.isClearingInput = true
                val edit = fragment.binding.searchBar.edit
                InputUtil.showSoftInput(edit)
                fragment.viewModel.dispatch(SearchAction.InputKeyword(""))
                Unit
            }

            6 -> {
                val dialog = target as SelectBirthDialog
                // The selected birth is handed to the listener before the dialog closes.
                dialog.onSelectListener?.invoke(dialog.selectedBirth)
                dialog.closeDialog()
                Unit
            }

            7 -> {
                (target as MessageFragment).viewModel.onAction(MessageEvent.Empty)
                Unit
            }

            8 -> {
                val state = p1 as OrderListState
                val fragment = target as OrderListFragment
                val count = fragment.adapter.getDataCount()
                val adapter = fragment.adapter
                // Same keep-the-rows rule as the explore page: a non-empty list with no new orders
                // only ends loading.
                if (count > 0 && state.orders.isEmpty()) {
                    fragment.binding.recyclerView.finishLoad(false, adapter.getDataCount())
                } else {
                    adapter.setData(state.orders, onCommitted = SubmitListCallback(fragment, 5))
                    val orders = state.orders
                    if (!state.isLoading) {
                        fragment.binding.recyclerView.finishLoad(state.hasMore, orders.size)
                    }
                    // More can only be loaded while the state has a positive next cursor, so a
                    // cursor of 0 turns load-more off.
                    fragment.binding.recyclerView.setEnableLoadMore(state.nextCursor > 0L)
                    fragment.binding.recyclerView.setBackgroundResource(
                        if (orders.isNotEmpty()) com.teltavik.book.base.R.drawable.bg_white_r12 else 0
                    )
                }
                Unit
            }

            9 -> {
                val product = p1 as Product
                (target as SubscribeFragment).viewModel.handleAction(SubscribeAction.SelectSubscribeProduct(product))
                Unit
            }

            10 -> {
                val callbacks = p1 as ActivityCallbacks
                // The activity in target is reported as paused to the callbacks passed in as the
                // argument.
                callbacks.onActivityPaused(target as Activity)
                Unit
            }

            11 -> {
                // Opens the tag route with target passed as the parcelable under key_book_tag.
                ArouterNavigator.getInstance()
                    .build("/book/tag")
                    .withParcelable("key_book_tag", target as BookTag)
                    .navigation()
                Unit
            }

            else -> {
                // Returns true only when the item type's class equals the class held in target, so
                // this case serves as a match test.
                val itemType = p1 as ItemType<*>
                itemType.itemClass == target as Class<*>
            }
        }
    }
}
