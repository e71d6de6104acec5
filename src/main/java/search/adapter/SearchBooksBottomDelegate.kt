/*
 * Shows a fixed bottom row: createViewHolder inflates ItemSearchBooksBottomBinding using the
 * parent for layout params without attaching it, and bind only casts its inputs, so nothing
 * changes per item.
 */
package search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder
import com.teltavik.book.story.search.SearchMoreDiffCallback
import multitype.AdapterDelegate
import databinding.ItemSearchBooksBottomBinding

class SearchBooksBottomDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {

        holder as BindingViewHolder<*>
        // A wrong item or holder type fails here with ClassCastException, so this delegate must be
        // registered only for SearchMoreDiffCallback items.
        item as SearchMoreDiffCallback
        holder.binding as ItemSearchBooksBottomBinding

    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {

        return BindingViewHolder(
            ItemSearchBooksBottomBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
