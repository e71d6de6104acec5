/*
 * Lets DiffUtil compare mixed list items by casting both to ItemDiffCallback and delegating
 * identity, content and payload checks to the old item; an item that does not implement it throws
 * ClassCastException.
 */
package app.home.recommend

import androidx.recyclerview.widget.DiffUtil
import com.teltavik.book.story.export.data.ItemDiffCallback

class BookItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ItemDiffCallback
        newItem as ItemDiffCallback
        return oldItem.areItemsTheSame(newItem)
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as ItemDiffCallback).areContentsTheSame(newItem as ItemDiffCallback)
    }

    override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
        return (oldItem as ItemDiffCallback).getChangePayload(newItem as ItemDiffCallback)
    }
}
