/*
 * Shows the book list for one category inside BookCategoryActivity, taking the category and title
 * from that activity's route fields. The casts in getCategory and getTitle require that host.
 * initView sets up the top bar and the recycler, including the refresh and load-more callbacks.
 * onVisibleChanges clears the status views and sends GetBooksAction to the view model. initData,
 * and invalidate on each state change, render the view model's current state.
 */
package com.teltavik.book.story.category.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import app.binding.CategoryBinding
import app.telralio.TelraLioAdapter
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.teltavik.book.base.BaseFragment
import com.teltavik.book.base.ui.setupRecycler
import com.teltavik.book.reader.main.ReaderClickHandler
import com.teltavik.book.story.category.BookCategoryAction
import com.teltavik.book.story.category.BookCategoryViewModel
import com.teltavik.book.story.category.activity.BookCategoryActivity
import com.teltavik.book.story.export.data.BookCategory
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.strings.R
import com.evdetro.framework.core.utils.setThrottleClickListener
import app.dispatch.FunctionDispatcher
import app.dispatch.ViewActionDispatcher
import app.home.list.MultiTypeListAdapter
import app.home.recommend.BookItemDiffCallback

class BookCategoryFragment : BaseFragment<ViewBinding>() {
    val viewModel: BookCategoryViewModel by fragmentViewModel()

    val adapter = MultiTypeListAdapter<Any>(BookItemDiffCallback())

    override fun initData() {
        withState(viewModel) { DispatchLambda(this, 0)(it) }
    }

    /** Each state change redraws the list as initData first drew it. */
    override fun invalidate() = initData()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return CategoryBinding.inflate(inflater, container)
    }
    override fun initView() {
        val window: Window = requireActivity().window
        // The non-null assertion holds only while the view binding exists, and the cast matches
        // what inflateBinding returns.
        val binding = binding!! as CategoryBinding
        setImmersiveLayout(window, binding.topBar, true)

        // 标题优先取分类名，其次取路由传入的标题
        binding.topBar.setTitle(getCategory()?.categoryName ?: getTitle() ?: getString(R.string.book_category_for_you))

        binding.topBar.rightView.setThrottleClickListener { ReaderClickHandler(1)(it) }

        // The TelraLio view type must be registered before the adapter is handed to the recycler.
        adapter.register(TelraLio::class.java, TelraLioAdapter())
        binding.commonRecyclerView.setupRecycler(adapter, onRefresh = { FunctionDispatcher(this, 3)() },
            onLoadMore = { ViewActionDispatcher(this, 2)() }, enableLoadMore = false)
    }


    override fun onVisibleChanges(visible: Boolean) {
        (binding!! as CategoryBinding).commonRecyclerView.hideStatusViews()
        // The visible flag is never checked, so both showing and hiding send a fresh request with
        // the activity's current values.
        viewModel.handleAction(BookCategoryAction.GetBooksAction(category = getCategory(), title = getTitle()))
    }

    fun getCategory(): BookCategory? {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        val activity = requireActivity() as BookCategoryActivity
        return activity.category
    }
    fun getTitle(): String? {
        val activity = requireActivity() as BookCategoryActivity
        return activity.title
    }
}
