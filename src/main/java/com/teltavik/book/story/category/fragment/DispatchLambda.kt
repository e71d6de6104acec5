/*
 * A single Function1 class that dispatches on an integer id to many unrelated callbacks. Each
 * branch casts receiver and value to the types it expects, so a mismatched id and receiver fail
 * with ClassCastException only when invoked. Branches render MvRx state into recycler adapters,
 * act on selected downloads, handle purchase results and forward clicks or navigation. Every
 * branch returns Unit except 5, which returns a new SearchState and so can serve as a state
 * reducer.
 */
package com.teltavik.book.story.category.fragment

import android.app.Activity
import android.view.ViewGroup
import android.app.Application
import app.binding.BookInfoBinding
import app.binding.CategoryBinding
import story.item.BookInfoCommentTitle
import story.item.BookMiddleAds
import story.item.EmptyItem
import story.item.SimilarBooks
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.launcher.ARouter
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.base.pay.OrderPurchaseEntity
import com.teltavik.book.base.ui.book.BookHotView
import com.teltavik.book.base.ui.choicelist.CommonChoiceListView
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.login.LoginCallbackLambda
import com.teltavik.book.main.MainLambda
import com.teltavik.book.reader.main.ChapterPayCheckLambda
import com.teltavik.book.story.category.BookCategoryState
import com.teltavik.book.story.detail.BookDetailState
import com.teltavik.book.story.detail.BookInfoFragment
import com.teltavik.book.story.detail.BookInfoLambda
import com.teltavik.book.story.download.fragment.downloaded.DownloadedView
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import com.teltavik.book.story.download.fragment.downloading.DownloadingFragment
import com.teltavik.book.story.download.fragment.downloading.DownloadingState
import com.teltavik.book.story.main.bookshelf.BookShelfAction
import com.teltavik.book.story.main.bookshelf.fragment.BookShelfListFragment
import com.teltavik.book.story.search.SearchHistoryItem
import com.teltavik.book.story.search.SearchSortType
import com.teltavik.book.story.search.SearchState
import com.teltavik.book.story.search.fragment.SearchFragment
import com.teltavik.book.strings.R
import com.teltavik.book.user.subscribe.SubscribeAction
import com.teltavik.book.user.subscribe.fragment.SubscribeFragment
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.ToastUtils
import app.story.adapter.CommentTitleAdapter
import app.remoteconfig.AdConfig
import story.comment.ui.ClickHolder
import app.dratetix.AppStorageHolder
import views.ViewVisibilityUtils

/**
 * The id is fixed at construction and picks one branch. The receiver is typed Any? and is cast
 * inside that branch.
 */
class DispatchLambda(val receiver: Any?, val id: Int) : Function1<Any?, Any?> {
    /**
     * Any id outside 0..11 reaches the else branch, which treats the receiver as a
     * CommentTitleAdapter.
     */
    override fun invoke(value: Any?): Any? = when (id) {
        0 -> { // category list state
            val state = value as BookCategoryState
            val fragment = receiver as BookCategoryFragment
            (fragment.binding as CategoryBinding).commonRecyclerView.run {
                enableLoadMore = state.enableLoadMore

                val adapter = fragment.adapter
                val oldCount = adapter.itemCount
                val list = state.books
                // If rows are already shown and the new list is empty, the old rows stay and only
                // the load state is updated. For example, with 20 rows shown and state.books
                // empty, nothing is submitted and applyLoadState(false, 20) runs.
                if (oldCount > 0 && list.isEmpty()) {
                    applyLoadState(false, oldCount)

                } else {
                    // LoginCallbackLambda(fragment, 3) is handed to the adapter as the callback
                    // run after the list is committed.
                    adapter.submitList(list, commitCallback = LoginCallbackLambda(fragment, 3))

                    // This overrides the value set from state above, so load-more stays off for an
                    // empty list even when the state allows it.
                    val enable = list.isNotEmpty() && state.enableLoadMore
                    enableLoadMore = enable

                    // While a request is still in flight the load state is left alone. Once it
                    // finishes, the error flag and the row count are reported.
                    if (!state.isRequest) {
                        applyLoadState(state.isError, list.size)
                    }
                }
            }
            Unit
        }
        1 -> { // book detail state
            val state = value as BookDetailState
            val fragment = receiver as BookInfoFragment

            // 合并成一个list
            val list: MutableList<Any> = mutableListOf()
            // The first row is a copy of the detail info with isCollect taken from
            // state.isCollected. The row is omitted while no detail is loaded.
            state.detailInfo?.let { bookInfo ->
                list.add(bookInfo.copy().apply { isCollect = state.isCollected })
            }

            // The similar-books row is always added, even when relatedBook is empty.
            list.add(SimilarBooks(state.relatedBook.toMutableList()))

            // native广告
            val nativeAds = state.nativeAds
            // Both checks together require at least two ads: with one ad, no middle row is added.
            // filterNotNull can still leave fewer entries than nativeAds.size.
            if (nativeAds.isNotEmpty() && nativeAds.size > 1) {
                if (AdConfig.enableBookDetailNativeAdMiddle) {
                    list.add(BookMiddleAds(nativeAds.filterNotNull()))
                }
            }

            // The comment title row is always present and carries the comment count.
            list.add(BookInfoCommentTitle(state.bookCommentNum))

            val comments = state.comments
            // While comments are loading and none exist, two EmptyItem placeholders fill the
            // space. If loading has ended with no comments, a single SearchHistoryItem carries
            // getCommentError instead.
            if (state.isRequestComment && comments.isEmpty()) {
                LogUtils.debug("BookInfoFragment", state.toString())

                list.add(EmptyItem)
                list.add(EmptyItem)
            } else if (comments.isEmpty()) {
                list.add(SearchHistoryItem(state.getCommentError))
            } else {
                list.addAll(comments.filterNotNull())
            }

            // The whole rebuilt list is submitted at once, with BookInfoLambda(0, fragment) as the
            // commit callback.
            fragment.adapter.submitList(list, commitCallback = BookInfoLambda(0, fragment))

            // The bottom bar and fragment.book are only updated once detail info exists.
            state.detailInfo?.let { info ->
                (fragment.binding as BookInfoBinding).bottomView.setLike(info.isLike())
                fragment.bindBottomView(info)
                // the directory opens the reader with the loaded book, also when the route carried only its id
                fragment.book = info
            }

            (fragment.binding as BookInfoBinding).recyclerView.applyLoadState()

            if (state.bannerAds.isNotEmpty()) {
                val bannerAds = fragment.binding.root.findViewById<ViewGroup>(com.teltavik.book.story.R.id.banner_ads)
                (state.bannerAds[0]?.parent as? ViewGroup)?.removeAllViews()
                ViewVisibilityUtils.show(bannerAds)
                bannerAds.removeAllViews()
                bannerAds.addView(state.bannerAds[0])
            }
            Unit
        }
        2 -> { // delete the selected downloaded books
            val state = value as DownloadedState

            // The books are split by isSelect: unselected ones stay in the list, and selected ones
            // are deleted from storage by bookId.
            val books = state.books.filter { it.isSelect.not() }
            val selectedBooks = state.books.filter { it.isSelect }

            selectedBooks.forEach { s ->
                AppStorageHolder.downloadBookDao.deleteBook(s.telraLio.bookId)
            }

            (receiver as DownloadedView).setState(BookLocationClickListener(books, 6))
            Unit
        }
        3 -> { // confirm deleting the selected downloading books
            val state = value as DownloadingState
            // The confirm dialog opens only when at least one book is selected; confirming runs
            // MainLambda(fragment, 2). Otherwise a toast says nothing is selected.
            if (state.books.any { it.isSelect }) {
                val fragment = receiver as DownloadingFragment
                ConfirmDialog.Launcher.show(
                    fragment.requireActivity(),
                    fragment.getString(R.string.common_notice),
                    fragment.getString(R.string.home_bookshelf_delete_tip),
                    onConfirm = MainLambda(fragment, 2)
                )
            } else {
                ToastUtils.show(R.string.home_bookshelf_no_select)
            }
            Unit
        }
        // The value is ignored here; this branch only dispatches a refresh action.
        4 -> {
            (receiver as BookShelfListFragment).viewModel.dispatch(BookShelfAction.RefreshAction())
            Unit
        }
        5 -> {
            val state = value as SearchState
            // In this branch the receiver is a SearchState, not a fragment. Only its isError is
            // carried into the copy. Results, query, searching flag and popular-books error are
            // reset, and the sort type returns to ALL.
            val error = (receiver as SearchState).isError
            state.copy(searchBooks = emptyList(), search = "", isSearching = false, isError = error, popularBooksError = false, currentChooseSortType = SearchSortType.ALL)
        }
        6 -> {
            val position = value as Int
            val fragment = receiver as SearchFragment
            // withState reads the view model's current state and passes it to
            // ChapterPayCheckLambda, which also holds the clicked position.
            withState(fragment.viewModel, ChapterPayCheckLambda(position, 2, fragment))
            Unit
        }
        7 -> { // purchase result
            val vip = value as OrderPurchaseEntity
            val fragment = receiver as SubscribeFragment
            val billingResult = vip.billingResult
            val code = billingResult?.responseCode
            val msg = billingResult?.debugMessage

            val purchaseList = vip.purchaseList ?: emptyList()

            // In Play Billing response codes, 0 means OK, 7 means already owned and 1 means
            // cancelled. A 0 code with no purchases is not a success: it falls through to the
            // failure toast.
            if (code != null && code == 0 && purchaseList.isNotEmpty()) {
                fragment.viewModel.dispatch(SubscribeAction.PayComplete(purchaseList, false))
            } else if (code != null && code == 7) {
                // item already owned
                fragment.viewModel.dispatch(SubscribeAction.PayComplete(purchaseList, true))
            } else if (code != null && code == 1) {
                // 取消 - 界面操作

            } else {
                // A null code or any unhandled code also lands here.
                ToastUtils.show(R.string.vip_subscribe_fail)

                LogUtils.error(IllegalStateException("code: $code, msg: $msg"))
            }
            Unit
        }
        8 -> {
            (value as Application.ActivityLifecycleCallbacks).onActivityResumed(receiver as Activity)
            Unit
        }
        9 -> { // open the book detail page
            val item = (receiver as BookHotView).bookInfo
            // Navigation happens only when the view has book info. The route receives the id, the
            // whole book and the rec id.
            if (item != null) {
                ARouter.getInstance().build("/book/detail")
                    .withString("extra_book_id", item.bookId)
                    .withParcelable("extra_book", item)
                    .withString("extra_rec_id", item.recId)
                    .navigation()
            }
            Unit
        }
        10 -> { // choice item clicked
            val position = value as Int
            val view = receiver as CommonChoiceListView
            // elementAtOrNull makes an out-of-range position a no-op.
            val currentItem = view.choiceList.elementAtOrNull(position)

            currentItem?.let { item ->
                val oldState = item.isCheck
                // multiple choice toggles, single choice only selects
                if (view.choiceType == 1) {
                    // In multiple mode (choiceType 1) each click flips the item.
                    item.isCheck = !oldState
                    view.choiceAdapter.notifyDataSetChanged()
                    // The adapter is redrawn first, then the checked items are collected again
                    // after every change.
                    view.collectCheckedItems()
                } else if (!oldState) {
                    view.choiceList.forEach { choiceItem ->
                        choiceItem.isCheck = choiceItem === item
                    }
                    view.choiceAdapter.notifyDataSetChanged()
                    view.collectCheckedItems()
                }
            }
            Unit
        }
        11 -> {
            (receiver as ClickHolder).clickListener.invoke()
            Unit
        }
        else -> {
            (receiver as CommentTitleAdapter).commentClick.invoke()
            Unit
        }
    }
}
