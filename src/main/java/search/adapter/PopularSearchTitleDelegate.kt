/*
 * Shows a fixed title row: createViewHolder inflates ItemSearchBooksTitleBinding with the parent's
 * layout params but not attached, and bind sets no content, so the row shows the layout exactly as
 * inflated.
 */
package search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder
import com.teltavik.book.story.search.SearchHeaderDiffCallback
import multitype.AdapterDelegate
import databinding.ItemSearchBooksTitleBinding

class PopularSearchTitleDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        holder as BindingViewHolder<*>
        // These casts throw ClassCastException for any other holder or item type, so this delegate
        // must only receive SearchHeaderDiffCallback items.
        item as SearchHeaderDiffCallback
        holder.binding as ItemSearchBooksTitleBinding
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {

        return BindingViewHolder(
            ItemSearchBooksTitleBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
}
