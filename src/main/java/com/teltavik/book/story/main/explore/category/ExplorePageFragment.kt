/*
 * Shows one explore category's books in a two-column grid driven by an MVRx view model. The
 * fragment's index and cateId are filled by ARouter under fixed keys. initView wires the list
 * adapter, shares an outer view pool, and routes pull-to-refresh and load-more to loadData.
 * loadData sends a hot-books action for cateId to the view model. invalidate reads the current
 * state on each change and passes it to ConfirmClickListener.
 */
package com.teltavik.book.story.main.explore.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.export.data.BookTag
import com.teltavik.book.story.main.explore.ExploreAction
import multitype.MultiTypeAdapter
import databinding.FragmentExplorePageBinding
import app.explore2.ExploreBookAdapter
import app.home.recommend.BookItemDiffCallback
import app.home.list.MultiTypeListAdapter
import app.home.like.TagItemAdapter
import app.dispatch.ViewActionDispatcher
import com.teltavik.book.base.ui.dialog.ConfirmClickListener

class ExplorePageFragment : BaseFragment<FragmentExplorePageBinding>() {

    @JvmField
    @Autowired(name = "key_index")
    var index = 0

    /**
     * Stays empty unless the "key_cate_id" extra is supplied, and loadData sends it unchanged.
     */
    @JvmField
    @Autowired(name = "key_cate_id")
    var cateId = ""

    val viewModel: ExplorePageViewModel by fragmentViewModel()

    /**
     * Read only in initView, so assigning it after that leaves the list's pool unchanged.
     */
    @JvmField
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    override fun invalidate() {
        // withState runs the block at once with the view model's current state.
        withState(viewModel) { state ->
            ConfirmClickListener(this@ExplorePageFragment, 3)(state)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FragmentExplorePageBinding {
        val binding = FragmentExplorePageBinding.inflate(inflater, viewGroup, false)
        return binding
    }

    override fun initView() {
        val telraLioDelegate = ExploreBookAdapter()
        // The tag delegate goes to a separate adapter instance, not to the list's adapter
        MultiTypeAdapter(null).register(BookTag::class.java, TagItemAdapter())
        adapter.register(TelraLio::class.java, telraLioDelegate)
        binding.commonRecyclerView.outerRecycledViewPool = recycledViewPool
        binding.commonRecyclerView.recyclerView.adapter = adapter
        // Span count 2 puts two books in each row.
        binding.commonRecyclerView.recyclerView.layoutManager = GridLayoutManager(
            binding.commonRecyclerView.recyclerView.context, 2
        )
        binding.commonRecyclerView.onRefresh = { loadData(true) }
        binding.commonRecyclerView.onLoadMore = { loadData(false) }

        // Load-more starts off, so only onRefresh reaches loadData until enableLoadMore is set
        // true.
        binding.commonRecyclerView.enableLoadMore = false
    }

    /**
     * With state.page = 3, loadData(false) requests page 3, while loadData(true) always requests
     * page 1.
     */
    fun loadData(needRefresh: Boolean) {
        // A refresh asks for page 1 of cateId; load-more asks for the next page the state holds.
        viewModel.handleAction(ExploreAction.GetHotBooksAction(cateId, if (needRefresh) 1 else withState(viewModel) { it.page }))
    }

    /** The page's books load when it first shows. */
    override fun onVisibleChanges(visible: Boolean) {
        // Runs on every visibility change, whatever the value of visible.
        ViewActionDispatcher(this, 6)()
    }

    /**
     * Declared as a property so it exists before initView and invalidate use it.
     */
    val adapter = MultiTypeListAdapter<Any>(BookItemDiffCallback())

}
