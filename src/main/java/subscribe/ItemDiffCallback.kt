/*
 * Lets DiffUtil compare list items that are typed only as Any by casting both items to DiffItem
 * and delegating each check to it. Any list item that does not implement DiffItem throws
 * ClassCastException.
 */
package subscribe

import androidx.recyclerview.widget.DiffUtil
import app.model.request.DiffItem

class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        return (oldItem as DiffItem).areContentsTheSame(newItem as DiffItem)
    }

    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any,
    ): Boolean {
        return (oldItem as DiffItem).areItemsTheSame(newItem as DiffItem)
    }

    override fun getChangePayload(
        oldItem: Any,
        newItem: Any,
    ): Any? {
        return (oldItem as DiffItem).getChangePayload(newItem as DiffItem)
    }
}
