/*
 * Inflates view_hot_search into this layout and shows the strings in keywords as items that flow
 * along rows and wrap onto new lines. The adapter is built once in init and shared with the
 * keywords setter, which pushes each new list into it.
 */
package com.teltavik.book.story.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.teltavik.book.story.R
import multitype.MultiTypeAdapter
import search.adapter.HotSearchItemAdapter
import app.binding.HotSearchBinding

class HotSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    val binding: HotSearchBinding
    private val adapter: MultiTypeAdapter

    /**
     * Each assignment replaces the adapter's list and calls notifyChanged, so the view always
     * shows the latest list; the default empty list is only stored in the field and never pushed.
     */
    var keywords: List<String> = listOf()
        set(value) {
            field = value
            adapter.list = value
            adapter.notifyChanged()
        }

    /**
     * Inflation must come before bind, because bind looks up child views already attached to this
     * layout.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_hot_search, this)
        binding = HotSearchBinding.bind(this)
        adapter = MultiTypeAdapter(null)
        adapter.register(String::class.java, HotSearchItemAdapter())
        binding.hotRecyclerView.adapter = adapter
        // ROW with WRAP places items side by side and starts a new line when a row is full, so
        // keywords of different widths flow like text.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        binding.hotRecyclerView.layoutManager = flexboxLayoutManager
    }
}
