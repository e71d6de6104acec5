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
import com.teltavik.book.story.main.bookshelf.UpdateEditModeReducer
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.user.message.MessageEvent
import com.teltavik.book.user.message.MessageFragment
import com.evdetro.framework.core.utils.ActivityCallbacks

import multitype.ItemType
import router.ArouterNavigator

/**
 * Shared callback whose behaviour is picked by [type]; [target] is the object the callback acts on.
 */
class ConfirmClickListener(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Function1<Any?, Any?> {

    /**
     * p1 and target must match the types cast for the given type, or a ClassCastException is
     * thrown. The result is Unit except for type 4 (a new state) and the fallback branch (a
     * Boolean).
     */
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            1 -> {
                (target as ReportBookChapterDialog).dismissDialog()
                Unit
            }

            2 -> {
                val state = p1 as FavoritesBookViewState
                val editMode = !state.isEdit
                val viewModel = target as BookShelfViewModel
                // On an empty shelf, edit mode is not toggled through the list. The tip toast
                // appears only when trying to enter edit mode.
                if (state.books.isEmpty()) {
                    if (!state.isEdit) {
                        viewModel.postEffect(
                            BaseEffect.ShowToast(com.teltavik.book.strings.R.string.home_bookshelf_edit_tip)
                        )
                    }
                    viewModel.setState(StateReducerFunction(10))
                } else {
                    // Every item is copied with the new flag so each row reflects the shelf's edit
                    // mode.
                    val list = ArrayList<BookShelfItem>()
                    for (item in state.books) {
                        list.add(item.copy(isEditMode = editMode))
                    }
                    viewModel.setState(UpdateEditModeReducer(list, editMode))
                }
                Unit
            }

            4 -> {
                val state = p1 as RecommendState
                // A null result yields an empty list, and the refreshing flag is
                // reset either way.
                val result = target as CommonBookResult?
                val books = result?.list
                state.copy(
                    recommendBooks = books ?: emptyList(),
                    isRefreshing = false
                )
            }

            7 -> {
                (target as MessageFragment).viewModel.onAction(MessageEvent.Empty)
                Unit
            }

            10 -> {
                val callbacks = p1 as ActivityCallbacks
                callbacks.onActivityPaused(target as Activity)
                Unit
            }

            11 -> {
                ArouterNavigator.getInstance()
                    .build("/book/tag")
                    .withParcelable("key_book_tag", target as BookTag)
                    .navigation()
                Unit
            }

            else -> {
                // Every type without a case above (0, 3, 5, 6, 8, 9, or outside 0–11) lands here and
                // returns whether the item's class equals target.
                val itemType = p1 as ItemType<*>
                itemType.itemClass == target as Class<*>
            }
        }
    }
}
