/*
 * Shows one book's detail screen. Routed arguments are injected into the fields, and initView
 * builds a multi-type list with delegates for the header, similar books, ads, the comment title,
 * the skeleton, comments and an empty-comments view, then wires the top menu, the back key and the
 * bottom bar. All loading goes through viewModel.dispatch with BookDetailAction values: detail
 * data and comments when visibility changes, a comment refresh and a collected query on resume,
 * and a BindBook when a routed or returned book exists. The view-model state is drawn through
 * invalidate. onDestroy and a successful share each report a feedback event carrying the same four
 * routed keys.
 */
package com.teltavik.book.story.detail

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.teltavik.book.base.BookInfoBackCallback
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.KeyboardUtils
import com.teltavik.book.base.share.data.ShareChannel
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.login.export.LoginService
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.base.dialog.BottomMenuDialog
import com.teltavik.book.story.category.fragment.DispatchLambda
import app.binding.BookInfoBinding
import androidx.appcompat.content.res.AppCompatResources
import com.teltavik.book.story.detail.comment.dialog.CommentBookDialog
import com.teltavik.book.story.export.data.BookComment
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.preload.BookChapterPreloadWorker
import com.teltavik.book.story.search.SearchHistoryItem
import com.teltavik.book.strings.R
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue.Feedback
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import com.evdetro.framework.core.utils.LogUtils
import com.evdetro.framework.core.utils.ToastUtils
import com.evdetro.framework.core.utils.ViewUtils
import adstate.AppOpenAdState
import story.comment.ui.CommentAdapter
import story.comment.ui.CommentSkeletonAdapter
import app.story.adapter.BookInfoAdapter
import app.story.adapter.BookMiddleAdAdapter
import app.story.adapter.CommentTitleAdapter
import story.item.BookInfoCommentTitle
import story.item.BookMiddleAds
import story.item.EmptyItem
import story.item.SimilarBooks
import app.home.recommend.BookItemDiffCallback
import app.dispatch.FunctionDispatcher
import app.dispatch.ViewActionDispatcher
import search.adapter.SearchErrorDelegate
import app.home.list.MultiTypeListAdapter
import app.prefs.UserProfileProvider
import app.share.ShareCallback
import app.story.SimilarBookDelegate

class BookInfoFragment : BaseFragment<BookInfoBinding>() {

    /**
     * Null makes initView finish the activity; the detail load, the comment refresh and the
     * chapter preload all run only for a non-null id.
     */
    @Autowired(name = "extra_book_id")
    @JvmField
    var bookId: String? = null

    /**
     * Optional book passed by the router; when present it sets the bottom bar's like state and
     * comment click and is bound to the view model in initView.
     */
    @Autowired(name = "extra_book")
    @JvmField
    var book: TelraLio? = null

    @JvmField
    @Autowired(name = "/login/service")
    var loginService: LoginService? = null

    var commentDialog: CommentBookDialog? = null

    /**
     * recId, from and gender default to empty strings, so the dispatched actions and stat events
     * get non-null values even when the route omits them.
     */
    @Autowired(name = "extra_rec_id")
    @JvmField
    var recId: String = ""

    @Autowired(name = "extra_from")
    @JvmField
    var from: String = ""

    @Autowired(name = "extra_gender")
    @JvmField
    var gender: String = ""

    val viewModel: BookDetailViewModel by fragmentViewModel()

    /**
     * Rows are matched to the delegates registered in initView by their runtime class;
     * BookItemDiffCallback compares successive lists.
     */
    val adapter: MultiTypeListAdapter<Any> = MultiTypeListAdapter(BookItemDiffCallback())

    override fun invalidate() {
        // Mavericks calls invalidate after state changes; the current state is handed to
        // DispatchLambda with selector 1.
        withState(
            viewModel,
            DispatchLambda(this, 1)
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BookInfoBinding {
        return BookInfoBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        if (bookId == null) {
            requireActivity().finish()
        }

        val window = requireActivity().window
        val topBar = binding!!.topBar
        // The top bar is laid out under the status bar in immersive mode; the header offset below
        // depends on this.
        setImmersiveLayout(
            window,
            topBar,
            true
        )

        binding!!.topBar.rightDrawable.apply {
            setImageDrawable(
                AppCompatResources.getDrawable(
                    AppContext.getContext(),
                    com.teltavik.book.base.R.drawable.read_menu
                )
            )
            // The menu icon opens download, comment and share; case 5 handles the chosen index.
            ViewUtils.setOnClick(this) {
                BottomMenuDialog.showMenu(requireActivity(), { index ->
                    BookLocationClickListener(this@BookInfoFragment, 5)(index)
                }, false)
            }
        }

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // The callback is bound to this fragment's lifecycle, so the dispatcher drops it when the
        // fragment is destroyed; BookInfoFinishAction selector 0 is the back action.
        val callback = BookInfoBackCallback(
            BookInfoFinishAction(
                this,
                0
            ), this
        )
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        onBackPressedDispatcher.addCallback(this, callback)

        val addBookLambda = BookInfoLambda(
            1,
            this
        )
        val bookDirectoryClickLambda = DirectoryClickListener(
            this
        )
        val bookClickLambda = BookInfoActionLambda(
            this,
            0
        )
        // Header top offset: status bar height plus 50dp.
        val i =
            DisplayUtils.getStatusBarHeight(
                requireActivity().window,
                requireContext()
            ) + DisplayUtils.dp2px(AppContext.getContext(), 50)

        // The offset i is passed as the header's top spacing. For example, a 48 px status bar at
        // density 2.0 gives 48 + 100 = 148 px.
        val bookDetailHeaderAdapter =
            BookInfoAdapter(
                addBookLambda,
                bookDirectoryClickLambda,
                bookClickLambda,
                i
            )
        // the cover opens the book as the bottom bar's read does; the retry view loads the detail again
        bookDetailHeaderAdapter.coverClick = { binding!!.bottomView.onReadClick?.invoke() }
        bookDetailHeaderAdapter.retryClick = FragmentRefreshTask(this, 0)
        // A TelraLio row, the book itself, is drawn by the header adapter built above.
        adapter.register(TelraLio::class.java, bookDetailHeaderAdapter)
        adapter.register(SimilarBooks::class.java, SimilarBookDelegate())
        adapter.register(BookMiddleAds::class.java, BookMiddleAdAdapter())
        adapter.register(
            BookInfoCommentTitle::class.java,
            CommentTitleAdapter(
                FunctionDispatcher(
                    this,
                    4
                )
            )
        )
        adapter.register(EmptyItem::class.java, CommentSkeletonAdapter())
        adapter.register(BookComment::class.java, CommentAdapter().apply {
            // a long-pressed comment's menu: "Report" sends it to the server
            onReport = { comment -> BottomMenuDialog.showMenuList(requireActivity(), listOf(getString(R.string.setting_report))) { viewModel.dispatch(BookDetailAction.ReportComment(comment.commentId)) } }
        })
        // SearchHistoryItem rows use the error delegate with the no_comment text; its action runs
        // ViewActionDispatcher selector 3 each time it fires.
        adapter.register(
            SearchHistoryItem::class.java,
            SearchErrorDelegate(
                {
                    ViewActionDispatcher(
                        this,
                        3
                    )()
                },
                R.string.no_comment
            )
        )
        binding!!.recyclerView.setupRecycler(
            adapter,
            null,
            {
                // The recycler calls this lambda, which runs BookInfoFragmentAction selector 0
                // each time.
                BookInfoFragmentAction(
                    this,
                    0
                )()
            },
            false
        )
        binding!!.recyclerView.recyclerView.addOnScrollListener(BookInfoScrollListener(this))
        // Bound from the routed book, which may be null; the like state and the comment click are
        // only set when a book is present, while the other click handlers are always installed.
        bindBottomView(
            book = book
        )

        // Paired with the removal in onDestroy, which must run before the keyboard listener
        // outlives this fragment.
        requireActivity().let { activity ->
            KeyboardUtils.observeKeyboardHeight(
                activity.window,
                BookInfoDialogListener(
                    this@BookInfoFragment
                )
            )
        }

        // Only a routed book is bound here, together with recId; without one the screen waits for
        // the detail request.
        book?.let {
            viewModel.dispatch(
                BookDetailAction.BindBook(
                    book = it,
                    recId = recId
                )
            )
        }
    }

    override fun onDestroy() {
        // The keyboard listener is removed before super.onDestroy, while the activity and its
        // window are still reachable.
        KeyboardUtils.removeKeyboardListener(
            requireActivity().window
        )
        super.onDestroy()

        // Reported on every destroy, even if bookId is null, which then goes into itemIdKey
        // unchanged.
        RecommendFeedbackStatEvent(Feedback.VIEW_DETAIL).apply {
            itemIdKey.set(bookId)
            recIdKey.set(recId)
            fromKey.set(from)
            genderKey.set(gender)
            typeKey.set(RecommendFeedbackStatEvent.Type.BOOK)
            report()
        }

        LogUtils.d("BookInfoFragment konbanwa")
    }

    override fun onResume() {
        super.onResume()

        // Skips reloads while the fragment is hidden; a null id is sent as an empty string rather
        // than skipping the dispatch.
        if (isVisible) {
            viewModel.dispatch(
                BookDetailAction.RefreshComment(bookId ?: "")
            )
            viewModel.dispatch(
                BookDetailAction.QueryBookCollected(bookId ?: "")
            )
        }
    }

    /**
     * The visible flag is not read, so each call, whether showing or hiding, requests the detail
     * and comments again.
     */
    override fun onVisibleChanges(visible: Boolean) {
        LogUtils.d("BookDetailFragment icu", "$book")

        bookId?.let { bookId ->
            UserProfileProvider.startTiming("book_show")
            viewModel.dispatch(
                BookDetailAction.GetBookDetailData(
                    recId = recId,
                    gender = gender,
                    from = from,
                    bookId = bookId,
                    book = book,
                    activity = requireActivity()
                )
            )
            viewModel.dispatch(
                BookDetailAction.RefreshComment(bookId = bookId)
            )
        }

        bookId?.let {
            // Enqueues the chapter-list preload for a one-element list holding this book's id.
            BookChapterPreloadWorker.enqueue(
                "book_chapter_list",
                listOf(it)
            )
        }

        // Banner ads are only requested from the day after the first launch.
        if (AppOpenAdState.getInstallDays() > 0) {
            viewModel.dispatch(
                BookDetailAction.GetBannerAds(
                    requireActivity()
                )
            )
        }
    }

    override fun initData() {
        // Starts the view model's event observation; it is wired here in initData, apart from
        // initView.
        viewModel.observeEvents()
    }

    fun bindBottomView(book: TelraLio?) {
        // Can be called again with another book, but a null book leaves the earlier like state and
        // comment click in place.
        binding!!.bottomView.apply {
            book?.let {
                setLike(
                    it.isLike()
                )
            }
            book?.let {
                setCommentClick(
                    OpenCommentDialogAction(
                        this@BookInfoFragment,
                        it
                    )
                )
            }
            // The like toggle reuses BookInfoFinishAction with selector 1, the back action being
            // selector 0.
            setLikeClick(
                BookInfoFinishAction(
                    this@BookInfoFragment,
                    1
                )
            )
            // the bottom bar's download runs the menu's download entry (index 0)
            onDownloadClick = { BookLocationClickListener(this@BookInfoFragment, 5)(0) }
            setReadClick(
                BookInfoOpenReaderAction(
                    this@BookInfoFragment,
                    book
                )
            )
        }
    }

    /**
     * Every callback calls onRelease first, so cancel, start, success and failure all release
     * before any toast or report.
     */
    val shareListener = object : ShareCallback {
        override fun onShareCancel() {
            onRelease()
        }

        override fun onShareStart(channel: ShareChannel?) {
            onRelease()
        }

        override fun onShareSuccess(channel: ShareChannel?) {
            onRelease()
            val thanks = getString(R.string.share_thanks_share)
            ToastUtils.show(thanks)

            RecommendFeedbackStatEvent(Feedback.SHARE).apply {
                itemIdKey.set(bookId)
                recIdKey.set(recId)
                fromKey.set(from)
                genderKey.set(gender)
                typeKey.set(RecommendFeedbackStatEvent.Type.BOOK)
                report()
            }
        }

        override fun onShareFailed(channel: ShareChannel, error: Int) {
            onRelease()
            // Only error code 1 shows a toast, naming the app: WHATSAPP with error 1 formats
            // share_no_install with "WhatsApp". Other codes fail silently.
            if (error == 1) {
                val noInstallTip = getString(
                    R.string.share_no_install, when (channel) {
                        ShareChannel.FB -> "FaceBook"
                        ShareChannel.WHATSAPP -> "WhatsApp"
                        ShareChannel.MESSENGER -> "Messenger"
                        else -> getString(R.string.share_more)
                    }
                )
                ToastUtils.show(noInstallTip)
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * which registerForActivityResult requires.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The comment page hands the book back under "extra_book"; without one nothing changes.
        result.data?.getParcelableExtra<TelraLio>("extra_book")?.let {
            viewModel.dispatch(BookDetailAction.BindBook(it, recId))
        }
    }
}
