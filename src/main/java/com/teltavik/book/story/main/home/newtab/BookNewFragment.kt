/*
 * Renders BookNewViewModel's state as one list. initData asks for a non-manual refresh. Each later
 * state change reaches invalidate, which rebuilds the whole item list (an optional RecommendBooks
 * card, then the latest-update books) and submits it. Each item class is bound by the adapter
 * registered for it in initView: HotBookAdapter for the card and TelraLioAdapter for books. A new
 * item type needs its own register call.
 */
package com.teltavik.book.story.main.home.newtab

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.CommonListBinding
import app.home.adapter.HotBookAdapter
import app.home.list.MultiTypeListAdapter
import app.home.recommend.BookItemDiffCallback
import app.telralio.TelraLioAdapter
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.ui.CommonRecyclerView
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.story.R
import com.teltavik.book.story.detail.comment.fragment.FillDataAction
import com.teltavik.book.story.download.fragment.downloading.DownloadingSwitchAction
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.main.home.recommend.RecommendBooks

/**
 * The "new" tab of the home page: a card of trending books above the latest-update list, which
 * pages on load-more.
 */
class BookNewFragment : BaseFragment<CommonListBinding>() {
    internal val viewModel: BookNewViewModel by fragmentViewModel()

    /**
     * Typed Any because the list mixes the card with plain books.
     */
    private val adapter = MultiTypeListAdapter<Any>(BookItemDiffCallback())

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CommonListBinding =
        CommonListBinding(inflater.inflate(R.layout.fragment_book_new, container, false) as CommonRecyclerView)

    override fun initView() {
        adapter.register(RecommendBooks::class.java, HotBookAdapter())
        adapter.register(TelraLio::class.java, TelraLioAdapter())
        // Pull-to-refresh reloads the whole tab; load-more pages the latest-update list.
        binding.rootView.setupRecycler(adapter, DownloadingSwitchAction(this, 1)::invoke, {
            viewModel.onAction(BookNewAction.GetMoreBook)
        })
    }

    override fun initData() {
        viewModel.onAction(BookNewAction.RefreshAction(false))
    }

    override fun invalidate() = withState(viewModel) { state ->
        val items = ArrayList<Any>()
        // The trending card is shown only when it has books.
        if (state.trendingStoryList.isNotEmpty()) {
            items.add(RecommendBooks(state.trendingStoryList))
        }
        items.addAll(state.lastUpdateBookList)
        // FillDataAction marks the list as filled once committed, which lets the status views show.
        adapter.submitList(items) { FillDataAction(this, 1).invoke() }
        // Load-more stays on only while the state says another page exists.
        binding.rootView.enableLoadMore = state.hasLoadMore
        // Skipped while loading; afterwards the count passed includes the trending card, so a card
        // with no books below it still counts as 1 item.
        if (!state.showLoading) {
            binding.rootView.applyLoadState(state.hasError, items.size)
        }
    }
}
