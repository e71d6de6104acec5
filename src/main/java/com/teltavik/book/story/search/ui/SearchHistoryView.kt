/*
 * Inflates view_search_history into this layout and shows a vertical list of HistoryItem entries,
 * rendered through SearchHistoryItemAdapter. Setting history hands the list to a
 * MultiTypeListAdapter with submitList, and that adapter is created in init before any assignment
 * can reach the setter.
 */
package com.teltavik.book.story.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.book.api.DiffItem
import app.book.api.HistoryItem
import app.home.list.MultiTypeListAdapter
import com.teltavik.book.base.OnClickAction
import com.teltavik.book.base.share.book.BookActionCallback
import com.teltavik.book.story.R
import com.teltavik.book.story.search.HistoryHolderFactory
import com.evdetro.framework.core.utils.setClickAction
import search.adapter.SearchHistoryItemAdapter
import app.binding.SearchHistoryBinding

class SearchHistoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {
    val binding: SearchHistoryBinding
    /**
     * Typed as Any so the list could hold any registered item type; HistoryItem is the only type
     * registered here.
     */
    private val adapter: MultiTypeListAdapter<Any>

    /**
     * Each assignment is forwarded with submitList; the initial empty list is only stored in the
     * field, never submitted.
     */
    var history: List<HistoryItem> = listOf()
        set(value) {
            field = value
            adapter.submitList(value)
        }
    var onHistoryClick: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_search_history, this)
        binding = SearchHistoryBinding.bind(this)
        // HistoryHolderFactory goes to the adapter's constructor, and HistoryItem is then
        // registered with a SearchHistoryItemAdapter built around a BookActionCallback that
        // receives this view.
        adapter = MultiTypeListAdapter(HistoryHolderFactory())
        adapter.register(
            HistoryItem::class.java,
            SearchHistoryItemAdapter(
                BookActionCallback(
                    this,
                    9
                )
            )
        )
        binding.hotRecyclerView.adapter = adapter
        // A vertical, non-reversed LinearLayoutManager stacks entries top to bottom in list order.
        binding.hotRecyclerView.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL, false
        )
        // The delete icon gets its click handling through setClickAction with an OnClickAction.
        binding.deleteIv.setClickAction(OnClickAction(8))
    }
}
