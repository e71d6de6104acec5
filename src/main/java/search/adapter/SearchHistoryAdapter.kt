/*
 * Binds a SearchHistory item to the history section view by handing it the item's history list.
 * The delete icon inside that view calls delete, and taps on single entries reach historyClicked
 * through the view's onHistoryClick property, which is set again on every bind.
 */
package search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context

import app.databinding.LayoutSearchHistoryBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.teltavik.book.story.search.SearchHistory
import com.evdetro.framework.core.utils.onClick

class SearchHistoryAdapter(
    val delete: () -> Any?,
    val historyClicked: (String) -> Unit,
) : AdapterDelegate<SearchHistory, BindingViewHolder<LayoutSearchHistoryBinding>>() {
    override fun bind(holder: BindingViewHolder<LayoutSearchHistoryBinding>, item: SearchHistory) {
        holder.binding.apply {
            root.history = item.history
            root.binding.deleteIv.onClick {
                delete()
            }
            root.onHistoryClick = historyClicked
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<LayoutSearchHistoryBinding> {
        val binding =
            LayoutSearchHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
