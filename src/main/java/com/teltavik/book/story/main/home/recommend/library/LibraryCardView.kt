/*
 * Shows a block of TelraLio items, each drawn by BookLibraryDelegate, in a two-row horizontal
 * grid. The block has a title from string resources and the top bar's more button is hidden. Setup
 * happens once in the constructor. Afterwards only books changes what is shown: it replaces the
 * adapter's items and then refreshes them.
 */
package com.teltavik.book.story.main.home.recommend.library

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.ui.NestedHorizontalRecyclerView
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import databinding.LibraryCardBinding
import app.binding.LibraryTopBinding
import androidx.viewbinding.ViewBindings
import story.library.adapter.BookLibraryDelegate
import listing.ItemTypeAdapter
import views.ViewVisibilityUtils

class LibraryCardView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding: LibraryCardBinding

    private val adapter: ItemTypeAdapter

    init {
        inflate(context, R.layout.view_book_recommend_library, this)
        val topViewId = R.id.library_top_view
        val recyclerViewId = R.id.library_recycler_view
        // A missing recycler view or top view throws NullPointerException naming the resource, so
        // the view cannot be built from an incomplete layout.
        binding = LibraryCardBinding(
            this,
            (ViewBindings.findChildViewById<NestedHorizontalRecyclerView>(this, recyclerViewId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(recyclerViewId)}")),
            LibraryTopBinding.bind(ViewBindings.findChildViewById(this, topViewId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(topViewId)}"))
        )
        adapter = ItemTypeAdapter(null)
        adapter.register(TelraLio::class.java, BookLibraryDelegate())
        binding.libraryRecyclerView.adapter = adapter
        // Two rows scroll sideways, so seven books take four columns and the last column holds
        // one.
        binding.libraryRecyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
        // 显示标题，隐藏更多按钮
        binding.libraryTopView.titleTv.setText(AppContext.getString(com.teltavik.book.strings.R.string.home_recommend_foryou))
        ViewVisibilityUtils.gone(binding.libraryTopView.moreCl)
    }


    /**
     * The empty default goes straight to the backing field without running the setter, so nothing
     * reaches the adapter until books is first assigned.
     */
    var books: List<TelraLio> = listOf()
        set(value) {
            field = value
            adapter.setItems(value)
            adapter.notifyChanged()
        }
}
