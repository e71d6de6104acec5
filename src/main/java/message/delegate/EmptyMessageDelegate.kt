/*
 * Shows a single placeholder row when the message list has nothing to display. createViewHolder
 * wraps the inflated binding in a BindingViewHolder, and bind puts the shared empty-state view
 * into its empty state.
 */
package message.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemEmptyMessageBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.teltavik.book.base.R
import com.teltavik.book.base.ui.CommonEmptyView
import app.message.EmptyMessageItem

class EmptyMessageDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        val viewHolder = holder as BindingViewHolder<*>
        val emptyMessageItem = item as EmptyMessageItem
        val binding = viewHolder.binding as ItemEmptyMessageBinding

        // The icon comes from the base module's R and the text from the strings module, so the
        // second R is written fully qualified.
        CommonEmptyView.showState(binding.emptyErrorView, R.mipmap.ic_common_list_empty, com.teltavik.book.strings.R.string.message_list_empty)
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemEmptyMessageBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
