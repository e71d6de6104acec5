/*
 * Runs one of fifteen callbacks chosen by caseIndex. Each branch casts p1, and usually the stored
 * receiver, to the types that branch expects. Cases 4, 6 and 7 act as state reducers and return a
 * copied state. Every other case changes UI or view-model objects and returns Unit. Any caseIndex
 * outside 0 through 13 falls to the category navigation branch, and a mismatched argument throws
 * ClassCastException at that branch's first cast.
 */
package com.teltavik.book.base.local.location

import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.alibaba.android.arouter.launcher.ARouter
import android.app.Activity
import android.view.View
import app.book.api.HottestCategoryBookResult
import app.databinding.ListTopBarBinding
import app.databinding.SearchBarBinding
import app.databinding.TextRecyclerTopBarBinding
import app.message.BookUpdateMessageItem
import app.message.NewBookMessageItem
import app.message.TextMessageItem
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseEffect
import com.teltavik.book.base.share.book.ClickActionHandler
import com.teltavik.book.base.ui.dialog.ConfirmDialog
import com.teltavik.book.login.LoginSuccess
import com.teltavik.book.login.LoginFailure
import com.evdetro.framework.core.utils.ToastUtils
import com.teltavik.book.login.activity.LoginActivity
import com.teltavik.book.login.fragment.MultiActionFunction
import com.teltavik.book.reader.main.BookReaderModel
import com.teltavik.book.reader.main.BookReaderState
import com.teltavik.book.reader.main.ChapterTextAction
import com.teltavik.book.reader.main.view.chapter.ChapterView
import com.teltavik.book.story.detail.BookInfoFragment
import com.teltavik.book.story.detail.FragmentRefreshTask
import com.teltavik.book.story.detail.ShareFeedbackLambda
import com.teltavik.book.story.detail.comment.dialog.CommentBookDialog
import com.teltavik.book.story.download.fragment.downloaded.DownloadedState
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.Chapter
import com.teltavik.book.story.export.data.ChapterText
import com.teltavik.book.story.main.home.recommend.RecommendState
import com.teltavik.book.story.main.home.recommend.category.CategoryBookView
import com.teltavik.book.strings.R
import com.teltavik.book.user.export.data.MessageType
import com.teltavik.book.user.me.MeFragment
import com.teltavik.book.user.me.ProfileAction
import com.teltavik.book.user.me.ProfileFragment
import com.teltavik.book.user.message.MessageFragment
import com.teltavik.book.user.message.MessageViewState
import com.teltavik.book.user.subscribe.SubscribeState
import com.teltavik.book.user.subscribe.fragment.DelayedIndexTask
import com.teltavik.book.user.subscribe.fragment.SubscribeFragment
import com.evdetro.framework.core.utils.ActivityCallbacks
import com.evdetro.framework.core.utils.LogUtils
import router.ArouterNavigator
import subscribe.RuleItem
import app.model.request.DiffItem
import subscribe.TitleItem

// Shared callback: caseIndex selects the behavior, receiver is the object it acts on.
class BookLocationClickListener(
    @JvmField val receiver: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (caseIndex) {
        // Case 0 hands the state's language list to the dialog's adapter.
        0 -> {
            val state = p1 as CountryLanguagesState
            val adapter = (receiver as ChooseLanguagesDialog).adapter
            adapter.submitList(state.countryCountryLangConfigs)
            Unit }
        1 -> {
            val it = p1 as View
            // Case 1 dismisses the dialog before onCancelCallback runs, and skips the callback
            // when it is null.
            with((receiver as ConfirmDialog)) {
                dismissDialog()
                onCancelCallback?.invoke()
            }
            Unit }
        2 -> {
            val it = p1 as BaseEffect
            // Effects other than LoginSuccess and LoginFailure are ignored.
            if (it is LoginSuccess) {
                val isReg = it.isReg
                (receiver as LoginActivity).apply {
                    userService?.clearUser()
                    navigateOnDestroy = true
                    finish()
                }
            }
            // A failed sign-in (the provider's or the server's) is told to the user.
            if (it is LoginFailure) ToastUtils.showToast(it.msg.orEmpty())
            Unit }
        3 -> {
            val it = p1 as ChapterText
            (receiver as BookReaderModel).setState(ChapterTextAction(2, it))
            Unit }
        4 -> {
            // Case 4 reverses case 3's roles: p1 is the current state and receiver is the
            // ChapterText stored into it.
            val state = p1 as BookReaderState
            state.copy(addNextChapterText = receiver as ChapterText)
        }
        5 -> {
            val it = p1 as Int
            with((receiver as BookInfoFragment)) {
                // Indexes 0 and 1 need login: when startLoginFlow does not return true, including
                // when loginService is null, the login route opens instead; index 2 needs no
                // login, and any other index does nothing.
                when (it) {
                    0 -> if (loginService?.startLoginFlow(requireContext()) != true) {
                        ARouter.getInstance().build("/login/main").navigation()
                    } else withState(viewModel, ClickActionHandler(this, 4))
                    1 -> if (loginService?.startLoginFlow(requireContext()) != true) {
                        ARouter.getInstance().build("/login/main").navigation()
                    } else {
                        LogUtils.d("BookInfoFragment konbanwa")
                        // bookId!! throws if the fragment has no book id; the dialog is kept in
                        // commentDialog and gets a FragmentRefreshTask bound to this fragment.
                        commentDialog = CommentBookDialog.show(requireActivity(), bookId!!, recId, FragmentRefreshTask(this, 0))
                    }
                    2 -> withState(viewModel, ShareFeedbackLambda(1, this))
                    else -> Unit
                }
            }
            Unit }
        6 -> {
            val state = p1 as DownloadedState
            // Here receiver is the new book list, and edit mode is on exactly when that list is
            // non-empty: three books give isEdit true, none give false.
            state.copy(books = receiver as List<BookShelfItem>, isEdit = !receiver.isEmpty())
        }
        7 -> {
            val state = p1 as RecommendState
            // A null result or a null bookMap gives an empty map rather than keeping the previous
            // one.
            state.copy(hotCategoryBookMap = (receiver as HottestCategoryBookResult?)?.bookMap.orEmpty())
        }
        8 -> {
            val it = p1 as View
            with((receiver as MeFragment)) {
                // Unlike case 5, loginService is called without a null check; false opens login
                // and true opens the order route.
                if (!loginService.startLoginFlow(requireContext())) {
                    ARouter.getInstance().build("/login/main").navigation()
                } else ARouter.getInstance().build("/user/order").navigation()
            }
            Unit }
        9 -> {
            val it = p1 as String
            with(receiver as ProfileFragment) {
                // The label is set at once, before the view model handles UpdateBirth.
                binding.birthDateTv.text = it
                viewModel.handleAction(ProfileAction.UpdateBirth(it))
            }
            Unit }
        10 -> {
            val state = p1 as MessageViewState
            val messageItems = mutableListOf<Any>()
            with(receiver as MessageFragment) {
                (binding!! as ListTopBarBinding).recyclerView.enableLoadMore = state.hasMore
                val messages = state.list
                for (item in messages) {
                    // Only five message types map to rows and any other type is dropped, so
                    // messageItems can be shorter than state.list.
                    when (item.type) {
                        MessageType.NEW_CHAPTER.type -> messageItems.add(BookUpdateMessageItem(item))
                        MessageType.NEW_BOOK.type, MessageType.CUSTOM_RECOMMEND.type -> messageItems.add(NewBookMessageItem(item))
                        MessageType.COIN_ARRIVED.type, MessageType.CHAPTER_REPORTED.type -> messageItems.add(TextMessageItem(item))
                    }
                }
                adapter.submitList(messageItems, commitCallback = MultiActionFunction(this, 5))
                // The load state uses the raw state.list size, not the filtered count, and is
                // applied only when no request is in progress.
                if (!state.isRequest) {
                    (binding!! as ListTopBarBinding).recyclerView.applyLoadState(false, state.list.size)
                }
            }
            Unit }
        11 -> {
            val state = p1 as SubscribeState
            // An empty product list changes nothing, so the screen keeps what it shows.
            if (state.products.isNotEmpty()) {
                // Rows are a title, then the products, then the rules: three products give five
                // rows.
                val addItems = mutableListOf<DiffItem>()
                addItems.add(TitleItem)
                addItems.addAll(state.products)
                addItems.add(RuleItem)
                with(receiver as SubscribeFragment) {
                    // isPurchasing limits the scroll to the first non-empty state; later states
                    // skip it.
                    if (!isPurchasing) {
                        val indexProductToSelect = state.products.indexOfFirst {
                            it.select
                        }
                        // Only a selected product at index 1 or later triggers the scroll, and
                        // having none selected gives -1 and no scroll; posting defers the task
                        // until the view runs its queued work.
                        if (indexProductToSelect >= 1) {
                            binding.recyclerView.post(DelayedIndexTask(indexProductToSelect, 0, this))
                        }
                        isPurchasing = true
                    }
                    adapter.submitList(addItems, true)
                    val selectedProduct = state.products.firstOrNull {
                        it.select
                    }
                    // Trial text needs both the free-product flag and a selected product; a
                    // missing promo shows 0 days.
                    if (state.isSelectFreeProduct && null != selectedProduct) {
                        binding.subscribeTv.text = getString(R.string.vip_subscribe_start, (selectedProduct.promo?.trialDays ?: 0).toString())
                    } else {
                        binding.subscribeTv.text = getString(R.string.vip_subscribe_now)
                    }
                }
            }
            Unit }
        12 -> {
            val it = p1 as ActivityCallbacks
            // Case 12 reports the receiver activity as destroyed to the given callbacks.
            it.onActivityDestroyed(receiver as Activity)
            Unit }
        13 -> {
            val it = p1 as Chapter
            (receiver as ChapterView).itemClickListener?.invoke(it)
            Unit }
        else -> {
            val it = p1 as View
            // The default branch opens the main activity with tab_index 1 and this view's
            // category.
            ArouterNavigator.getInstance().build("/main/activity").withInt("tab_index", 1).withString("book_category", (receiver as CategoryBookView).category)
                .navigation()
            Unit }
    }
}
