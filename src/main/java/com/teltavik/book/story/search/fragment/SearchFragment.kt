package com.teltavik.book.story.search.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.category.fragment.DispatchLambda
import com.teltavik.book.story.search.SearchAction
import com.teltavik.book.story.search.SearchHistory
import com.teltavik.book.story.search.SearchHistoryItem
import com.teltavik.book.story.search.SearchHot
import com.teltavik.book.story.search.SearchHeaderDiffCallback
import com.teltavik.book.story.search.SearchLoadingDiffCallback
import com.teltavik.book.story.search.SearchMoreDiffCallback
import com.teltavik.book.story.search.SearchSortItem
import com.teltavik.book.story.search.SearchViewModel
import com.evdetro.framework.core.utils.InputUtil
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.home.list.MultiTypeListAdapter
import app.home.recommend.BookItemDiffCallback
import databinding.FragmentSearchBinding
import com.teltavik.book.base.ui.dialog.DialogCallback
import com.teltavik.book.story.download.fragment.downloaded.DeferredUiAction
import search.adapter.BookSearchDelegate
import search.adapter.HotSearchAdapter
import search.adapter.PopularSearchTitleDelegate
import search.adapter.SearchBooksBottomDelegate
import search.adapter.SearchErrorDelegate
import search.adapter.SearchHistoryAdapter
import search.adapter.SearchSortDelegate
import search.adapter.SkeletonDelegate

class SearchFragment : BaseFragment<FragmentSearchBinding>() {

    val adapter = MultiTypeListAdapter(BookItemDiffCallback())

    val viewModel: SearchViewModel by fragmentViewModel()
    /**
     * True until a keyword is submitted. After that, SearchEditorActionListener sets it to whether
     * the last submitted keyword was empty.
     */
    var keywordEmpty: Boolean = true

    // Set when a sort change starts a new search, so the coming result is known to belong to it.
    var pendingSearch = false

    /** The list's adapter, as the state renderer names it. */
    val searchAdapter get() = adapter

    /** Set when the next list should start from the top; cleared once the list has been posted. */
    var needScrollToTop = false

    /** Set when the clear button empties the search box. */
    var isClearingInput = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchBinding {
        val binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initView() {
        val window: Window = requireActivity().window
        val contentView: View = (binding as FragmentSearchBinding).topBar.root

        setImmersiveLayout(window, contentView, true)

        (binding as FragmentSearchBinding).commonRecyclerView.apply {
            emptyIconResId = com.teltavik.book.base.R.mipmap.ic_empty
            emptyTextResId = com.teltavik.book.strings.R.string.search_empty_title
        }

        (binding as FragmentSearchBinding).topBar.backIv
            .setThrottleClickListener {
                requireActivity().finish()
            }

        (binding as FragmentSearchBinding).topBar.edit.setOnEditorActionListener(SearchEditorActionListener(this))

        // Each model class maps to exactly one delegate. SearchHistoryItem rows render through
        // SearchErrorDelegate, whose retry re-runs the current box text.
        val searchHistoryAdapter = SearchHistoryAdapter(::onHistoryDeletedAction, ::onItemClickAction)
        val multiTypeAdapter = adapter
        multiTypeAdapter.register(SearchHistory::class.java, searchHistoryAdapter)
        multiTypeAdapter.register(SearchHot::class.java, HotSearchAdapter())
        multiTypeAdapter.register(SearchSortItem::class.java, SearchSortDelegate(DispatchLambda(this, 6)))
        multiTypeAdapter.register(SearchHeaderDiffCallback::class.java, PopularSearchTitleDelegate())
        multiTypeAdapter.register(TelraLio::class.java, BookSearchDelegate())
        multiTypeAdapter.register(SearchMoreDiffCallback::class.java, SearchBooksBottomDelegate())
        multiTypeAdapter.register(
            SearchHistoryItem::class.java,
            SearchErrorDelegate(retry = ::onRetryActions)
        )
        multiTypeAdapter.register(SearchLoadingDiffCallback::class.java, SkeletonDelegate())



        (binding as FragmentSearchBinding).topBar.clearIv
            .setThrottleClickListener {
                // Clearing the text triggers SearchTextWatcher, which sends Search("") and hides
                // this clear button.
                InputUtil.hideSoftInput((binding as FragmentSearchBinding).topBar.edit)
                (binding as FragmentSearchBinding).topBar.edit.text?.clear()
            }

        (binding as FragmentSearchBinding).topBar.edit.addTextChangedListener(SearchTextWatcher(this))

        (binding as FragmentSearchBinding).commonRecyclerView.setupRecycler(
            adapter = adapter,
            onRefresh = ::onEmptySearchCallback,
            onLoadMore = { DeferredUiAction(this, 4)() }
        )
        // Rows put before the first one (the default page after results) show from the top: the
        // list would otherwise keep the rows it had on screen there and leave history above.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0) (binding as FragmentSearchBinding).commonRecyclerView.recyclerView.scrollToPosition(0)
            }
        })
    }

    /**
     * Each state change redraws the list: the default page, the loading rows or the results.
     */
    override fun invalidate() = withState(viewModel) { state ->
        DialogCallback(this, 9)(state)
        Unit
    }

    /**
     * setupRecycler calls this to request the default data instead of search results.
     */
    private fun onEmptySearchCallback() {
        viewModel.onAction(SearchAction.GetDefaultData)
    }

    /**
     * setText fires SearchTextWatcher before the search is sent. An empty history keyword
     * therefore also sends Search("").
     */
    private fun onItemClickAction(keyword: String) {
        (binding as FragmentSearchBinding).topBar.edit.setText(keyword)
        viewModel.onAction(SearchAction.Search((binding as FragmentSearchBinding).topBar.edit.text.toString()))
    }

    /**
     * Retry searches whatever the box holds now, which may differ from the keyword that failed.
     */
    private fun onRetryActions() {
        viewModel.onAction(SearchAction.Search((binding as FragmentSearchBinding).topBar.edit.text.toString()))
    }

    private fun onHistoryDeletedAction() {
        viewModel.onAction(SearchAction.ClearHistoryAction)
    }

    /**
     * The default data is reloaded on every visibility change, both when shown and when hidden.
     */
    override fun onVisibleChanges(visible: Boolean) {
        // The rows carry their own loading and error states.
        (binding as FragmentSearchBinding).commonRecyclerView.hideStatusViews()
        viewModel.onAction(SearchAction.GetDefaultData)
    }
}
