/*
 * Shows reading history as a paged list driven by a BookShelfViewModel. Each state change runs
 * invalidate, which passes the state's books to a multi-type adapter. That adapter draws
 * BookShelfItem rows with a delegate whose click handler opens the reader. Pull-to-refresh and
 * every visibility change dispatch RefreshAction(true). Reaching the list's end dispatches
 * LoadMoreAction with the page held in state when the scroll happens.
 */
package com.teltavik.book.story.history

import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.story.main.bookshelf.BookShelfAction
import com.teltavik.book.story.main.bookshelf.BookShelfItem
import com.teltavik.book.story.main.bookshelf.BookShelfViewModel
import app.bookshelf.BookShelfBookDelegate
import app.home.list.MultiTypeListAdapter
import app.home.recommend.BookItemDiffCallback
import app.binding.TopBarRecyclerBinding

class HistoryFragment : BaseFragment<TopBarRecyclerBinding>() {
    val adapter = MultiTypeListAdapter(BookItemDiffCallback())
    /**
     * fragmentViewModel scopes the view model to this fragment: it is created on first access and
     * kept across configuration changes.
     */
    val viewModel : BookShelfViewModel by fragmentViewModel()
    override fun invalidate() {
        withState(viewModel) { state ->
            adapter.submitList(state.books)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TopBarRecyclerBinding {
        return TopBarRecyclerBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        val window = requireActivity().window
        setImmersiveLayout(window, binding.topBar, true)
        // Registration must come before setupRecycler attaches the adapter, so BookShelfItem rows
        // already have a delegate when the first list arrives.
        adapter.register(BookShelfItem::class.java, BookShelfBookDelegate(ReaderOpenAction(), ""))
        // Pull-to-refresh dispatches RefreshAction(true); reaching the bottom loads the history's
        // next page.
        binding.recyclerView.setupRecycler(
            adapter,
            onRefresh = {
                viewModel.dispatch(BookShelfAction.RefreshAction(true))
            },
            onLoadMore = {
                withState(viewModel) { viewModel.dispatch(BookShelfAction.LoadMoreAction(it.page, true)) }
            })

    }

    /**
     * The flag is ignored, so hiding the fragment refreshes too, not only showing it.
     */
    override fun onVisibleChanges(visible: Boolean) {
        viewModel.dispatch(BookShelfAction.RefreshAction(true))
    }

}
