/*
 * Binds sort option labels as selectable text rows. For each row, getSelectedPos is asked whether
 * its position is selected, and a tap reports the row's position to selected, leaving the caller
 * to track the choice and rebind the rows.
 */
package search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.content.Context

import app.databinding.LayoutSearhResultSortBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.teltavik.book.base.share.book.BookEventHandler
import com.teltavik.book.base.share.book.BookEventHandlerAlt
import com.evdetro.framework.core.utils.onClick

class SearchResultSortAdapter(
    val getSelectedPos: BookEventHandler,
    val selected: BookEventHandlerAlt,
) :
    AdapterDelegate<String, BindingViewHolder<LayoutSearhResultSortBinding>>() {
    override fun bind(holder: BindingViewHolder<LayoutSearhResultSortBinding>, item: String) {
        holder.binding.apply {
            // The result of getSelectedPos is cast to Boolean, so it must return a Boolean for
            // every position, or the cast throws ClassCastException.
            root.isSelected = getSelectedPos.invoke(holder.bindingAdapterPosition) as Boolean
            root.text = item
            root.onClick {
                // The position is read again at click time rather than captured at bind time, so
                // the value passed matches the holder's state when it is tapped.
                selected.invoke(holder.bindingAdapterPosition)
            }
        }
    }

    /**
     * bindingAdapterPosition read in the click handler is -1 (RecyclerView.NO_POSITION) if the
     * holder is no longer bound, and selected still receives that value.
     */
    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<LayoutSearhResultSortBinding> {
        val binding = LayoutSearhResultSortBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return BindingViewHolder(binding)
    }
}
