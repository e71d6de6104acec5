/*
 * Shows one category of books as a titled block above a two-row grid that scrolls sideways. The
 * constructor inflates the layout into this view and builds the binding from the children it
 * finds. It then attaches an adapter for TelraLio items and wires the top bar's more button. After
 * that, callers change the view only through two properties: category sets the title and books
 * passes a new list to the adapter.
 */
package com.teltavik.book.story.main.home.recommend.category

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.TelraLioViewHolderFactory as BookStoryViewHolderFactory
import com.teltavik.book.base.local.location.BookLocationClickListener
import com.teltavik.book.base.ui.NestedHorizontalRecyclerView
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.ViewUtils
import app.binding.CategoryBookBinding
import app.binding.LibraryTopBinding
import app.home.recommend.BookItemDiffCallback
import app.home.list.MultiTypeListAdapter
import androidx.viewbinding.ViewBindings

class CategoryBookView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    companion object {
        const val DEFAULT_STYLE = 0
    }

    val binding: CategoryBookBinding
    private val adapter: MultiTypeListAdapter<Any>

    init {
        inflate(context, R.layout.view_category_book, this)
        val topViewId = R.id.library_top_view
        val recyclerViewId = R.id.category_recycler_view
        // Each required child is looked up by ID. A missing one throws NullPointerException naming
        // the resource, so a broken layout fails during construction.
        binding = CategoryBookBinding(
            this,
            (ViewBindings.findChildViewById<NestedHorizontalRecyclerView>(this, recyclerViewId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(recyclerViewId)}")),
            LibraryTopBinding.bind(ViewBindings.findChildViewById(this, topViewId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(topViewId)}"))
        )
        adapter = MultiTypeListAdapter(BookItemDiffCallback())
        adapter.register(TelraLio::class.java, BookStoryViewHolderFactory())
        binding.categoryRecyclerView.adapter = adapter
        // With horizontal orientation, a span count of 2 means two rows, and items fill column by
        // column. For example, five books take three columns and the last column holds one book.
        binding.categoryRecyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)

        ViewUtils.setClickListener(binding.libraryTopView.moreCl, BookLocationClickListener(this, 14))
    }

    /**
     * The empty initial value is written to the backing field without running the setter. The
     * title therefore keeps the layout's own text until category is assigned.
     */
    var category: String = ""
        set(value) {
            field = value
            binding.libraryTopView.titleTv.setText(value)
        }
    var books: List<TelraLio> = listOf()
        set(value) {
            field = value
            // The adapter was built with BookItemDiffCallback, and each assignment passes the
            // whole new list through submitList.
            adapter.submitList(value)
        }
}
