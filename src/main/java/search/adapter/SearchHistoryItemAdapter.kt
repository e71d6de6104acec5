/*
 * Binds one HistoryItem per row, showing its content and passing that same content string to
 * onHistoryClicked when the row is tapped; the row's divider line is shown on every row except the
 * last.
 */
package search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context

import app.databinding.ItemSearchHistoryBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import app.book.api.HistoryItem
import com.evdetro.framework.core.utils.onClick

class SearchHistoryItemAdapter(
    val onHistoryClicked: (String) -> Any?,
) : AdapterDelegate<HistoryItem, BindingViewHolder<ItemSearchHistoryBinding>>() {
    override fun bind(holder: BindingViewHolder<ItemSearchHistoryBinding>, item: HistoryItem) {
        holder.binding.apply {
            historyTv.text = item.content
            // With 3 items, position 2 gives 2 + 1 == 3, so the line is GONE; positions 0 and 1
            // keep it. If bindingAdapter is null the comparison is false and the line stays
            // visible.
            historyLine.visibility = if (holder.bindingAdapter?.itemCount == holder.bindingAdapterPosition + 1) View.GONE else View.VISIBLE
            root.onClick {
                onHistoryClicked.invoke(item.content)
            }
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemSearchHistoryBinding> {
        val binding =
            ItemSearchHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
