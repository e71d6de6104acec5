/*
 * Routes one callback per screen through a single function object. Each instance pairs a receiver
 * with a case number, and invoke casts both the receiver and the argument to the types that case
 * expects, so a mismatched pair fails with a ClassCastException rather than being skipped. Most
 * cases react to a view click or to a state object and return Unit. Case 4 returns an updated
 * DownloadingState and case 11 returns a Boolean, so callers must know which case they built to
 * use the result.
 */
package com.teltavik.book.base.share.book

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import com.teltavik.book.base.ui.CommonTopBar
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.base.update.ConfirmCallback
import com.teltavik.book.main.ContinueReadView
import com.teltavik.book.story.download.fragment.downloading.DownloadingState
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.isSelected
import com.teltavik.book.story.main.bookshelf.FavoritesBookViewState
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.search.SearchAction
import com.teltavik.book.story.search.SearchState
import com.teltavik.book.story.search.fragment.SearchFragment
import com.teltavik.book.strings.R
import com.teltavik.book.user.me.MeFragment
import com.teltavik.book.user.me.ProfileAction
import com.teltavik.book.user.me.ProfileFragment
import com.teltavik.book.user.me.UserState
import com.evdetro.framework.core.utils.InputUtil
import com.evdetro.framework.core.utils.ToastUtils
import app.crop.ParentFragmentHost
import download.DownloadBookItem
import app.prefs.UserProfileProvider
import router.ArouterNavigator
import app.tab.ServiceLocator
import search.adapter.SearchSortDelegate
import app.binding.SearchBinding
import views.ViewVisibilityUtils
import android.os.Bundle
import app.ui.showLottie
import com.teltavik.book.main.MainFragment
import dispatch.DispatchRunnable
import app.main.layout.HomeTabsBinding as MainBinding
import com.teltavik.book.story.list.BookHomeListFragment
import com.teltavik.book.story.list.BookListAction
import com.teltavik.book.story.list.BookViewState
import app.book.remote.BookLabels
import app.binding.HomeListBinding
import com.teltavik.book.story.main.explore.ExploreAction
import com.teltavik.book.story.main.explore.ExploreFragment
import com.teltavik.book.story.main.explore.ExploreViewModel

/** Click and state callbacks for several screens; [caseIndex] selects which one runs on [target]. */
class BookEventHandler(
    val target: Any,
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Returns Any? because the cases produce different result types; the reader case (2) yields
     * the Unit of its run block, including when it exits early.
     */
    override fun invoke(p1: Any?): Any? {
        val argument = p1
        return when (caseIndex) {
            0 -> {
                val view = argument as View
                val target = target as ShareNormalBookDialog
                // Shares with no channel chosen and the flag set to true; the view argument is
                // only cast, not used.
                target.shareBook(null, true)
                Unit
            }
            1 -> {
                val view = argument as View
                val target = target as CommonTopBar
                val backListener: (() -> Unit)? = target.backCallback
                if (backListener == null) {
                    // No custom back handler: finish the hosting activity
                    var context: Context? = target.context
                    // Unwraps nested ContextWrapper layers until an Activity turns up; if the
                    // chain ends without one, the loop stops and nothing is finished.
                    while (context is ContextWrapper) {
                        if (context is Activity) {
                            context.finish()
                            break
                        }
                        context = context.baseContext
                    }
                } else {
                    backListener.invoke()
                }
                Unit
            }
            2 -> {
                val view = argument as View
                val target = target as ContinueReadView
                run {
                    // A null book leaves the whole block through return@run, so no navigation,
                    // hiding or callback happens.
                    val b: TelraLio = target.telraLio ?: return@run
                    val path: String = "/reader/open"
                    ArouterNavigator.getInstance()
                    val url = ArouterNavigator.build(path)
                    // The /reader/open route gets the book as a Parcelable and its id as a
                    // separate string extra.
                    url.withParcelable("extra_book", b)
                        .withString("extra_booK_id", b.bookId)
                        .navigation()
                    val root: View = target.binding.root
                    // The continue-reading view is hidden before its owner is told through the
                    // close callback, which receives false.
                    ViewVisibilityUtils.hide(root)
                    val cb = target.onCloseCallback
                    if (cb != null) {
                        cb.invoke(false)
                    }
                    // Set only after a successful navigation, never when telraLio is null.
                    UserProfileProvider.pendingShow = true
                }
            }
            3 -> {
                val key = argument as String
                val target = target as MainFragment
                val fm = target.childFragmentManager
                // Sends the clicked category key as a fragment result on the child fragment
                // manager, so only listeners registered there under the same key receive it.
                val args = Bundle()
                args.putString("key_book_category", key)
                fm.setFragmentResult("key_book_category", args)
                val binding = target.binding!! as MainBinding
                // The DispatchRunnable is posted on the tab layout to run 300 ms later rather than
                // at once; binding!! throws if the binding is null.
                binding.tabLayout.postDelayed(DispatchRunnable(binding, 5), 300L)
                Unit
            }
            4 -> {
                val downloadingState = argument as DownloadingState
                val books = target as List<DownloadBookItem>
                // Works as a state reducer: the held list is the value being installed, and the
                // result is a copy of the incoming state with only books replaced.
                downloadingState.copy(books = books)
            }
            5 -> {
                val state = argument as BookViewState
                val target = target as BookHomeListFragment
                // With books already loaded the list is just shown; otherwise the loading
                // animation starts, the empty layout is hidden and a fetch is requested.
                if (state.books.isNotEmpty()) {
                    target.showBooks()
                } else {
                    val listBinding = target.binding!! as HomeListBinding
                    listBinding.loadingAnimation.showLottie()
                    ViewVisibilityUtils.hide(listBinding.emptyLayout)
                    val category = target.category
                    // The for-you label maps to an empty string so it takes the LoadForYouList
                    // branch: a category equal to BookLabels.forYouLabel gives catStr "" and
                    // LoadForYouList, while any other non-empty category is sent as LoadBookList.
                    // A category that is already empty also ends up as LoadForYouList.
                    val catStr = if (category == BookLabels.forYouLabel) "" else target.category
                    if (catStr.isEmpty()) {
                        target.viewModel.handleAction(BookListAction.LoadForYouList())
                    } else {
                        target.viewModel.handleAction(BookListAction.LoadBookList(category = catStr))
                    }
                }
                Unit
            }
            6 -> {
                val state = argument as FavoritesBookViewState
                val books = state.books
                // Deletion needs at least one selected shelf item; with none, only a toast is
                // shown and no dialog opens.
                val any = books.any(BookShelfItem::isSelected)
                if (any) {
                    val target = target as BookShelfListFragment
                    val activity = target.requireActivity()
                    // Confirming the dialog runs ConfirmCallback with case 3 on this fragment.
                    ConfirmDialog.Launcher.show(
                        activity,
                        target.getString(R.string.common_notice),
                        target.getString(R.string.home_bookshelf_delete_tip),
                        onConfirm = ConfirmCallback(target, 3)::invoke
                    )
                } else {
                    ToastUtils.show(R.string.home_bookshelf_no_select)
                }
                Unit
            }
            7 -> {
                val view = argument as View
                val target = target as ExploreFragment
                val lambda = target.viewModel
                lambda.dispatch(ExploreAction.CheckPreload)
                Unit
            }
            8 -> {
                val state = argument as SearchState
                val target = target as SearchFragment
                val str_len = state.search.length
                // An empty query goes back to the default search page; a non-empty one hides the
                // keyboard first, then searches with the exact text, without trimming.
                if (str_len == 0) {
                    val viewModel = target.viewModel
                    val action = SearchAction.GetDefaultData
                    viewModel.onAction(action)
                } else {
                    val binding = target.binding!! as SearchBinding
                    val editText = binding.searchBar.inputEdit
                    InputUtil.hideKeyboard(editText)
                    val viewModel = target.viewModel
                    val action = SearchAction.Search(state.search)
                    viewModel.onAction(action)
                }
                Unit
            }
            9 -> {
                val view = argument as View
                val target = target as MeFragment
                val user2 = ServiceLocator.userService
                val userInfo = user2.userInfo
                // The checks run in order: already received today wins over cannot receive today.
                // Only when neither holds, including when userInfo is null, is
                // ReceiveMemberShipCoins sent.
                if (userInfo != null && userInfo.hasReceiveVipTodayCoins()) {
                    ToastUtils.show(R.string.vip_subscribe_receive_coins_today)
                } else {
                    val userInfo2 = user2.userInfo
                    if (userInfo2 != null && userInfo2.cannotReceiveVipTodayCoins()) {
                        ToastUtils.show(R.string.vip_subscribe_cannot_receive_coins_today)
                    } else {
                        target.viewModel.handleAction(ProfileAction.ReceiveMemberShipCoins)
                    }
                }
                Unit
            }
            10 -> {
                val state = argument as UserState
                val target = target as ProfileFragment
                val userInfo3 = state.userInfo
                // Submitting needs a user with a non-empty nickname and a sex other than 0; a null
                // user, an empty nickname or sex 0 each show the same prompt toast instead.
                if (userInfo3 == null || userInfo3.nickName.length <= 0 || userInfo3.sex == 0) {
                    ToastUtils.show(R.string.account_input_profile_tip)
                } else {
                    val viewModel2 = target.viewModel
                    viewModel2.handleAction(ProfileAction.ProfileSubmit)
                }
                Unit
            }
            11 -> {
                val first: Int = argument as Int
                val second: Int = (target as SearchSortDelegate).sortIndex
                // Returns a Boolean, not Unit: true only when the given index equals the
                // delegate's current sortIndex, so 2 against sortIndex 2 gives true and 1 gives
                // false.
                first == second
            }
            else -> {
                val view = argument as View
                val target = target as ParentFragmentHost
                // Fallback for every other case number: finishes the activity hosting the
                // fragment; requireActivity throws if the fragment is not attached.
                target.requireActivity().finish()
                Unit
            }
        }
    }
}
