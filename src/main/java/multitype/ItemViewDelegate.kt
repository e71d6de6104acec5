package multitype

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder

/**
 * Delegate for the concrete [RecyclerView.ViewHolder].
 * The holder is created by [createHolder] from a [LayoutInflater].
 *
 */
abstract class ItemViewDelegate<T, VH : RecyclerView.ViewHolder> : AdapterDelegate<T, VH>() {

    abstract fun createHolder(inflater: LayoutInflater, parent: ViewGroup): BindingViewHolder<*>

    final override fun createViewHolder(context: Context, parent: ViewGroup): VH {
        val inflater = LayoutInflater.from(context)
        // This cast is unchecked because of erasure. If createHolder returns something other than
        // VH, the failure appears later where VH is used.
        return createHolder(inflater, parent) as VH
    }

}
