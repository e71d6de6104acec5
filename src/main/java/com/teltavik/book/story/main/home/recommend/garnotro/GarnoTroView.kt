/*
 * Shows a block of TelraLio items in a four-row horizontal grid under a fixed title taken from
 * string resources, with the top bar's more button hidden. All setup runs once in the constructor:
 * inflate, bind the two required children, register GarnoTroBookViewHolderFactory and set the
 * title. Later updates come only through books.
 */
package com.teltavik.book.story.main.home.recommend.garnotro

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltavik.book.base.ui.NestedHorizontalRecyclerView
import com.teltavik.book.story.R
import com.teltavik.book.story.export.data.TelraLio
import com.evdetro.framework.core.utils.AppContext
import app.binding.GarnoTroBinding
import app.binding.LibraryTopBinding
import garnotro.GarnoTroBookViewHolderFactory
import androidx.viewbinding.ViewBindings
import listing.ItemTypeAdapter
import views.ViewVisibilityUtils

class GarnoTroView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding: GarnoTroBinding

    private val adapter: ItemTypeAdapter

    init {
        inflate(context, R.layout.view_hot_picks, this)
        val topViewId = R.id.library_top_view
        val recyclerViewId = R.id.hot_picks_recycler_view
        // If the recycler view or the top view is missing, NullPointerException is thrown with
        // that resource's name during construction.
        binding = GarnoTroBinding(
            this,
            (ViewBindings.findChildViewById<NestedHorizontalRecyclerView>(this, recyclerViewId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(recyclerViewId)}")),
            LibraryTopBinding.bind(ViewBindings.findChildViewById(this, topViewId) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(topViewId)}"))
        )
        adapter = ItemTypeAdapter(null)
        adapter.register(TelraLio::class.java, GarnoTroBookViewHolderFactory())
        binding.garnoTroRecyclerView.adapter = adapter
        // Span count 4 with horizontal orientation means four rows. For example, ten books fill
        // three columns and the last column holds two.
        binding.garnoTroRecyclerView.layoutManager = GridLayoutManager(context, 4, RecyclerView.HORIZONTAL, false)
        // 显示标题，隐藏更多按钮
        binding.libraryTopView.titleTv.setText(AppContext.getString(com.teltavik.book.strings.R.string.home_library))
        ViewVisibilityUtils.gone(binding.libraryTopView.moreCl)
    }

    var books: List<TelraLio> = listOf()
        set(value) {
            field = value
            // The list is stored with setItems first and notifyChanged then refreshes the grid, so
            // the refresh runs against the new items.
            adapter.setItems(value)
            adapter.notifyChanged()
        }
}
