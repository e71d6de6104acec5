/*
 * Generic DiffUtil callback with no stable id: identity is plain equality, so an edited element
 * shows as one row removed and another inserted, never as a change.
 */
package app.home.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * MultiTypeListAdapter 未指定差分回调时使用：同一项与内容相同都按 equals 判断
 */
class DefaultItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
