/*
 * Plugs SimilarBooks items into a MultiTypeAdapter list. createViewHolder inflates the row and
 * wraps its binding. bind casts the item and passes its book list on.
 */
package app.story

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder
import com.teltavik.book.story.R
import multitype.AdapterDelegate
import databinding.SimilarBookBinding
import story.item.SimilarBooks

/**
 * Shows the books of a SimilarBooks in one row. The root view of the layout does the rendering.
 */
class SimilarBookDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(
        holder: RecyclerView.ViewHolder,
        item: Any,
    ) {
        val vh = holder as BindingViewHolder<SimilarBookBinding>
        val data = item as SimilarBooks
        // The whole list is reassigned on every bind. The item cast throws ClassCastException for
        // anything other than SimilarBooks.
        vh.binding.root.books = data.books
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_similar_book, parent, false)
        val binding = SimilarBookBinding.bind(view)
        return BindingViewHolder(binding)
    }
}
