/*
 * Shows a book's comments in a Mavericks fragment: the view model holds the state, and each state
 * change comes back through invalidate to a callback. initView registers one row delegate per item
 * type and wires pull-to-refresh, load-more and the bottom like and comment bar. It then binds the
 * injected book to the view model. showCommentDialog keeps the dialog it opens so the keyboard
 * listener can close it, and onDestroy removes that listener.
 */
package com.teltavik.book.story.detail.comment.fragment

import androidx.viewbinding.ViewBinding
import app.home.list.MultiTypeListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.KeyboardUtils
import com.teltavik.book.base.share.book.BookEventCallback
import com.teltavik.book.base.share.manager.ShareManager
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.story.databinding.FragmentCommentBinding
import com.teltavik.book.story.detail.FragmentRefreshTask
import com.teltavik.book.story.detail.comment.CommentAction
import com.teltavik.book.story.detail.comment.CommentViewModel
import com.teltavik.book.story.detail.comment.dialog.CommentBookDialog
import com.teltavik.book.story.export.data.BookComment
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.search.SearchHistoryItem
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.ToastUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.tab.ServiceLocator
import com.teltavik.book.story.service.BookServiceImpl
import com.teltavik.book.story.service.reportCommentSucceeds
import story.comment.ui.ClickHolder
import story.comment.ui.CommentAdapter
import app.home.recommend.BookItemDiffCallback
import app.dispatch.FunctionDispatcher
import app.dispatch.ViewActionDispatcher
import app.webview2.DispatchAction
import search.adapter.SearchErrorDelegate

class CommentFragment : BaseFragment<ViewBinding>() {
    /**
     * Scoped to this fragment by Mavericks; every list request goes through its handleAction.
     */
    val viewModel: CommentViewModel by fragmentViewModel()

    /**
     * Set by the ARouter injector from the "extra_book" argument. When it stays null, the like bar
     * keeps its own values and no top book is bound.
     */
    @Autowired(name = "extra_book")
    @JvmField
    var book: TelraLio? = null
    /**
     * Rows are diffed with BookItemDiffCallback. An item class can only be shown once initView has
     * registered a delegate for it.
     */
    val adapter = MultiTypeListAdapter(BookItemDiffCallback())
    private val manager by lazy(ShareManager(0))
    /**
     * Null until showCommentDialog runs; it then holds the last dialog shown.
     */
    var bookCommentDialog: CommentBookDialog? = null

    override fun invalidate() {
        // Mavericks calls this after state changes, and withState passes the current state to the
        // callback once.
        withState(viewModel, BookEventCallback(this, 2))
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?) =
        FragmentCommentBinding.inflate(inflater, group, false)

    override fun initView() {
        LogUtils.d("CommentFragment konbanwa", "${book?.recId}")
        val window = requireActivity().window
        setImmersiveLayout(window, (binding!! as FragmentCommentBinding).topBar, true)
        adapter.apply {
            register(BookComment::class.java, CommentAdapter().apply {
                // a long-pressed comment's menu: "Report" sends it to the server, as the detail's does
                onReport = { comment -> com.teltavik.book.base.dialog.BottomMenuDialog.showMenuList(requireActivity(), listOf(getString(com.teltavik.book.strings.R.string.setting_report))) {
                    // Runs once the menu item is picked. The report call suspends in the
                    // fragment's lifecycleScope, and its Boolean result picks the success or
                    // failure toast.
                    lifecycleScope.launch { ToastUtils.show(if ((ServiceLocator.storyService as BookServiceImpl).reportCommentSucceeds(comment.commentId)) com.teltavik.book.strings.R.string.common_success else com.teltavik.book.strings.R.string.common_fail) }
                } }
            })
            // Book rows and history rows are given FragmentRefreshTask(this, 1), the same task
            // that pull-to-refresh uses.
            register(
                TelraLio::class.java,
                ClickHolder(CommentFragmentTask(this@CommentFragment, 0), FragmentRefreshTask(this@CommentFragment, 1))
            )
            register(SearchHistoryItem::class.java, SearchErrorDelegate(FragmentRefreshTask(this@CommentFragment, 1)))
        }
        (binding!! as FragmentCommentBinding).commonRecyclerView.setupRecycler(
            adapter,
            onRefresh = FragmentRefreshTask(this, 1),
            onLoadMore = { DispatchAction(this, 2)() }
        )
        (binding!! as FragmentCommentBinding).bottomCommentView.apply {
            // Seeds the like state and count from the injected book.
            book?.let {
                like = it.isLike()
                likeCount = it.likeCount
            }
            // Both taps go to dispatcher objects built on this fragment instead of being handled
            // here.
            onCommentClick = { FunctionDispatcher(this@CommentFragment, 5)() }
            onLikeClick = { ViewActionDispatcher(this@CommentFragment, 4)() }
        }
        book?.let {
            // Sent only when a book was injected.
            viewModel.handleAction(CommentAction.BindTopBook(it))
        }
        KeyboardUtils.observeKeyboardHeight(requireActivity().window) { height ->
            // The comment dialog closes with the keyboard.
            if (height == 0) {
                bookCommentDialog?.dismissDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initView.
        KeyboardUtils.removeKeyboardListener(requireActivity().window)
    }

    override fun onVisibleChanges(visible: Boolean) {
        // Reloads the comments on every visibility change, whether visible is true or false.
        viewModel.handleAction(CommentAction.RefreshComment)
    }

    override fun initData() {
        // Starts the view model's event observation when data setup runs.
        viewModel.observeEvents()
    }

    /** Reloads the comments from the first page. */
    fun refresh() {
        viewModel.handleAction(CommentAction.RefreshComment)
    }

    /**
     * Replaces any earlier reference in bookCommentDialog and gives the dialog a
     * FragmentRefreshTask for this fragment.
     */
    fun showCommentDialog() {
        // Without a book, the dialog receives an empty book id and an empty recId.
        bookCommentDialog = CommentBookDialog.show(
            requireActivity(),
            book?.bookId ?: "",
            book?.recId ?: "",
            FragmentRefreshTask(this, 1)
        )
    }
}
