/*
 * Shows a loading placeholder row for search results. bind starts the shimmer on the root each
 * time and gives the content a 15 dp top padding unless the row directly follows the sort bar,
 * which is the same rule BookSearchDelegate applies as a margin.
 */
package search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder
import app.home.list.MultiTypeListAdapter
import com.teltavik.book.story.search.SearchLoadingDiffCallback
import com.teltavik.book.story.search.SearchSortItem
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import multitype.AdapterDelegate
import databinding.ItemBookSkeletonBinding

class SkeletonDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

     override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<*>
        item as SearchLoadingDiffCallback
        holder.binding as ItemBookSkeletonBinding


        holder.binding.root.startShimmer()



        val adapter = holder.bindingAdapter

        val isMarginTop15 = if (adapter is MultiTypeListAdapter<*>) {
            // Reads the previous item, so a placeholder must sit at position 1 or later; adapters
            // other than MultiTypeListAdapter always get the padding.
            adapter.currentList[holder.bindingAdapterPosition - 1] !is SearchSortItem
        } else {
            true
        }
        if (isMarginTop15) {
            holder.binding.content.setPadding(
                0,
                DisplayUtils.dp2px(AppContext.getContext(), 15),
                0,
                0
            )
        } else {
            // Reset explicitly because a recycled holder may still carry the 15 dp padding from an
            // earlier bind.
            holder.binding.content.setPadding(0,0,0,0)
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemBookSkeletonBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
