package com.teltavik.book.story.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.HomeListBinding
import app.book.remote.BookLabels
import app.home.recommend.BookActionListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.dialog.NetworkDialog
import com.teltavik.book.base.widget.PreloadSmartRefreshLayout
import com.teltavik.book.story.R
import com.teltavik.book.story.delegate.BigImageTitleDelegate
import com.teltavik.book.story.delegate.BookLeftSmallImageDelegate
import com.teltavik.book.story.delegate.OnlyTitleDelegate
import com.teltavik.book.story.delegate.RightSmallImageDelegate
import com.teltavik.book.story.export.data.TelraLio
import multitype.MultiTypeAdapter
import router.ArouterNavigator
import views.gone
import views.visible

/**
 * Book list of one home category; the for-you label loads the for-you list instead of a category.
 * Pull-to-refresh restarts at page 1 and reaching the end loads the next page.
 */
class BookHomeListFragment : BaseFragment<HomeListBinding>(), BookActionListener {
    /** Set by the injector from the "extra_category" argument. */
    @JvmField
    @Autowired(name = "extra_category")
    var category: String = ""

    val viewModel: BookViewModel by fragmentViewModel()

    val adapter = MultiTypeAdapter()

    /** Offered when a refresh starts without a network; its retry reloads this list. */
    val networkDialog: NetworkDialog by lazy { NetworkDialog().also { it.listFragment = this } }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HomeListBinding {
        val view = inflater.inflate(R.layout.fragment_book_home, container, false)
        var id = R.id.progress
        // id tracks the view being looked up, so on failure the exception names the first missing
        // view.
        val progress = ViewBindings.findChildViewById<LottieAnimationView>(view, id)
        if (progress != null) {
            id = R.id.recycler_view
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (recyclerView != null) {
                id = R.id.refresh_layout
                val refreshLayout = ViewBindings.findChildViewById<PreloadSmartRefreshLayout>(view, id)
                if (refreshLayout != null) {
                    id = R.id.retry
                    val retry = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                    if (retry != null) {
                        return HomeListBinding(view as ConstraintLayout, progress, recyclerView, refreshLayout, retry)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun initView() {
        // Each book picks its row delegate from its layout type.
        adapter.register(TelraLio::class).to(
            OnlyTitleDelegate(this),
            RightSmallImageDelegate(this),
            BookLeftSmallImageDelegate(this),
            BigImageTitleDelegate(this)
        ).withKotlinClassLinker(BookItemDelegateSelector())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(BookListScrollListener(this))
        binding.refreshLayout.setOnRefreshLoadMoreListener(BookListRefreshListener(this, binding))
    }

    override fun initData() {
        loadData()
    }

    override fun invalidate() {
        showBooks()
    }

    /** Shows the spinner over the list and requests the first page again. */
    fun loadData() {
        binding.loadingAnimation.visible()
        binding.loadingAnimation.playAnimation()
        binding.emptyLayout.gone()
        // The for-you label maps to an empty category, which selects the for-you request.
        val actualCategory = if (category != BookLabels.forYouLabel) category else ""
        if (actualCategory.isEmpty()) {
            viewModel.handleAction(BookListAction.LoadForYouList())
        } else {
            viewModel.handleAction(BookListAction.LoadBookList(category = actualCategory))
        }
    }

    fun retry() = loadData()

    /** Puts the books of the current state in the list and ends the loading indicators. */
    fun showBooks() = withState(viewModel) { state ->
        adapter.items = ArrayList<Any>(state.books)
        adapter.notifyDataSetChanged()
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setEnableLoadMore(state.hasMore)
        // A load has ended once books are listed, it failed, or a page came back (page stays null
        // until one has loaded), even an empty one.
        if (state.books.isNotEmpty() || state.isError || state.page != null) {
            binding.loadingAnimation.cancelAnimation()
            binding.loadingAnimation.gone()
        }
        // The empty view, with its retry, shows when a load ended with nothing listed.
        if (state.books.isEmpty() && (state.isError || state.page != null)) {
            binding.emptyLayout.visible()
        } else {
            binding.emptyLayout.gone()
        }
    }

    override fun onBookAction(book: TelraLio, position: Int, from: String) {
        ArouterNavigator.getInstance().build("/book/detail")
            .withString("extra_book_id", book.bookId)
            .withString("extra_from", from)
            .withString("extra_rec_id", book.recId)
            .withParcelable("extra_book", book)
            .navigation()
    }
}
