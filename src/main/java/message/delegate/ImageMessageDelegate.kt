/*
 * Binds image-message rows by inflating their layout into a BindingViewHolder. On each bind it
 * gives the root view a rounded background with a 6f radius.
 */
package message.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemImageMessageBinding
import app.home.list.BindingViewHolder
import multitype.AdapterDelegate
import com.teltavik.book.base.ThemeDrawables
import app.message.ImageMessageItem

class ImageMessageDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // The cast throws ClassCastException unless the item is an ImageMessageItem. Its fields
        // are not read.
        val viewHolder = holder as BindingViewHolder<*>
        val messageItem = item as ImageMessageItem
        val binding = viewHolder.binding as ItemImageMessageBinding

        binding.root.apply {
            // A new drawable is created on every bind from the root view's own context.
            this.background = ThemeDrawables.roundedBackground(context, 6f)
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        ItemImageMessageBinding.inflate(LayoutInflater.from(context), parent, false).let {
            return BindingViewHolder(it)
        }
    }

}
