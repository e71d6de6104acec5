package app.home.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * The diff MultiTypeListAdapter uses when given none: two items are the same, and unchanged, when
 * they are equal.
 */
class DefaultItemCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
