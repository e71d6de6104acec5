/*
 * Shows the books of one ranked category, with the category taken from the fragment's arguments.
 * Each time onVisibleChanges runs (on show or on retry), it starts the loading animation and asks
 * the view model for that category. Four observers on TopStoriesCategoryState then drive the
 * screen: books fill the adapter, isError settles the progress and retry views, hasMore switches
 * load-more on or off, and isRequest ends the refresh spinners. A tap on a book opens the detail
 * page and reports a click stat.
 */
package com.teltavik.book.story.rank

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.RedeliverOnStart
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.story.delegate.BigImageTitleDelegate
import com.teltavik.book.story.delegate.BookLeftSmallImageDelegate
import com.teltavik.book.story.delegate.OnlyTitleDelegate
import com.teltavik.book.story.delegate.RightSmallImageDelegate
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.stat.BookStatEvent
import com.teltavik.global.stat.RecommendFeedbackStatEvent
import com.teltavik.global.statistics.CommonEventValue
import com.evdetro.framework.core.utils.LogUtils
import app.home.recommend.BookActionListener
import app.home.recommend.BookItemDiffCallback
import app.binding.TopStoriesCategoryBinding
import app.home.list.MultiTypeListAdapter
import router.ArouterNavigator
import views.gone
import views.visible

class TopStoriesCategoryListFragment : BaseFragment<TopStoriesCategoryBinding>(), BookActionListener {
    @JvmField
    @Autowired(name = "extra_category")
    var category: String? = null

    val viewModel: TopStoriesCategoryViewModel by fragmentViewModel()

    val adapter = MultiTypeListAdapter(BookItemDiffCallback())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TopStoriesCategoryBinding {
        return TopStoriesCategoryBinding.inflate(inflater, container, false)
    }

    /**
     * The from argument is not read; the source sent is always the TOP_STORIES value, and the book
     * id also goes out as the rec id.
     */
    override fun onBookAction(book: TelraLio, position: Int, from: String) {
        ArouterNavigator.getInstance().build("/book/detail")
            .withString("extra_book_id", book.bookId)
            .withString("extra_from", RecommendFeedbackStatEvent.From.TOP_STORIES.value)
            .withString("extra_rec_id", book.bookId)
            .withParcelable("extra_book", book)
            .navigation()

        // The click stat carries the book id and the tapped adapter position.
        val event = BookStatEvent(CommonEventValue.Action.CLICK).apply {
            this.bookId.setValue(book.bookId)
            this.position.setValue(position)
        }

        event.report()
    }

    override fun initView() {
        setImmersiveLayout(requireActivity().window, binding.topBar, true)
        LogUtils.log("top_stories")
        binding.refreshLayout.setDragRate(0.6f)
        // Pull-to-refresh and load-more callbacks both go to TopStoriesRefreshListener, which is
        // given this fragment.
        binding.refreshLayout.setOnRefreshLoadMoreListener(TopStoriesRefreshListener(this))
        // All four delegates render TelraLio. TopStoriesDelegateSelector picks one of them for
        // each item.
        adapter.register(TelraLio::class).to(
            OnlyTitleDelegate(this),
            RightSmallImageDelegate(this),
            BookLeftSmallImageDelegate(this),
            BigImageTitleDelegate(this)
        ).withKotlinClassLinker(TopStoriesDelegateSelector())

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@TopStoriesCategoryListFragment.adapter
            addOnScrollListener(TopStoriesCategoryBase())
        }
        // Retry asks again as the first show does.
        binding.retry.setOnClickListener { onVisibleChanges(true) }
    }

    /**
     * The visible flag is not checked, so any call shows the progress, hides retry and requests
     * the category again.
     */
    override fun onVisibleChanges(visible: Boolean) {
        binding.progress.visible()
        binding.progress.playAnimation()
        binding.retry.gone()
        category?.let {
            viewModel.getTopStoriesCategoryBook(TopStoriesCategoryAction.GetTopStoriesCategoryBook(category = it))
        }
    }

    override fun initData() {
        // The subscription id includes this instance's string form, so each fragment instance
        // keeps its own id.
        viewModel.onEach(TopStoriesCategoryState::books, UniqueOnly("top_stories_refresh_${this}")) {
            // Copies the state list into a new list, and that new list is what reaches submitList.
            val list: MutableList<TelraLio> = mutableListOf<TelraLio>().apply {
                it.forEach {
                    this.add(it)
                }
            }
            // An empty result leaves progress and retry as they are, so the isError observer
            // decides what shows.
            if (!list.isNullOrEmpty()) {
                binding.retry.gone()
                binding.progress.cancelAnimation()
                binding.progress.gone()
            }
            adapter.submitList(list)
        }

        // Null means no outcome yet. Listening to errorChange as well lets the observer fire again
        // when an error repeats with the same isError value. RedeliverOnStart replays the last
        // values when the view restarts.
        viewModel.onEach(TopStoriesCategoryState::isError, TopStoriesCategoryState::errorChange, RedeliverOnStart) { isError, _ ->
            if (isError == null) return@onEach
            binding.progress.cancelAnimation()
            binding.progress.gone()
            // The retry button only shows when loading failed and nothing is listed yet
            if (adapter.itemCount > 0 || !isError) {
                binding.retry.gone()
            } else {
                binding.retry.visible()
            }
        }

        viewModel.onEach(TopStoriesCategoryState::hasMore, UniqueOnly("top_stories_category_more_${this}")) {
            binding.refreshLayout.setEnableLoadMore(it)
        }

        // True leaves the spinners running and null is ignored; only false closes both the refresh
        // and the load-more spinners.
        viewModel.onEach(TopStoriesCategoryState::isRequest, UniqueOnly("top_stories_category_is_request_${this}")) {
            if (it == null) return@onEach
            if (!it) {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore(true)
            }
        }
    }

}
