/*
 * Binds one book row of the search results list: createViewHolder inflates ItemSearchBookBinding
 * unattached to the parent, and bind fills the book view from a TelraLio item. bind then uses the
 * row's position in its bindingAdapter to hide the divider on the second-to-last row and to drop
 * the top margin when the row directly follows the sort bar.
 */
package search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.like.bindBook
import app.home.list.BindingViewHolder
import app.home.list.MultiTypeListAdapter
import com.teltavik.book.story.export.data.TelraLio
import com.teltavik.book.story.search.SearchSortItem
import com.evdetro.framework.core.utils.AppContext
import com.evdetro.framework.core.utils.DisplayUtils
import multitype.AdapterDelegate
import databinding.ItemSearchBookBinding

class BookSearchDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<*>
        item as TelraLio
        holder.binding as ItemSearchBookBinding

        val bookView = holder.binding.bookView

        bookView.bindBook(item)


        val adapter = holder.bindingAdapter

        // Example: with 10 items, the row at position 8 gets hideLine true because 8 + 2 == 10,
        // while the row at position 9 keeps its line.
        val isLastItem = adapter != null && (holder.bindingAdapterPosition + 2 == adapter.itemCount)
        bookView.hideLine = isLastItem

        // no top margin directly below the sort bar
        val isMarginTop15 =
            if (adapter is MultiTypeListAdapter<*>) {
                // Reads the item one position earlier, so a book row must be at position 1 or
                // later, or index -1 throws; other adapter types always get the margin.
                adapter.currentList[holder.bindingAdapterPosition - 1] !is SearchSortItem
            } else {
                true
            }
        if (isMarginTop15) {
            bookView.marginTopValue =
                DisplayUtils.dp2px(AppContext.getContext(), 15)
        } else {
            // Set explicitly so a recycled holder does not keep the 15 dp margin from an earlier
            // bind.
            bookView.marginTopValue = 0
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        return BindingViewHolder(
            ItemSearchBookBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
