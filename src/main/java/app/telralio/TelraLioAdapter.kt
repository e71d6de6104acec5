package app.telralio

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.BookItemBinding
import app.home.like.bindBook
import app.home.list.BindingViewHolder
import com.teltavik.book.story.export.data.TelraLio
import multitype.AdapterDelegate

class TelraLioAdapter : AdapterDelegate<Any, BindingViewHolder<*>>() {

    override fun createViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<*> {
        val binding = BookItemBinding.inflate(LayoutInflater.from(context), parent)
        return BindingViewHolder(binding)
    }

    override fun bind(holder: BindingViewHolder<*>, item: Any) {
        // Throws if an item that is not a TelraLio is routed here.
        val item = item as TelraLio
        (holder.binding as BookItemBinding).bookView.bindBook(item)
        // The adapter is null once the holder is detached, and then the line stays shown; with 5
        // items, position 4 hides it.
        val adapter = holder.bindingAdapter
        // The last item of the list hides its divider line
        (holder.binding as BookItemBinding).bookView.hideLine = adapter != null && holder.bindingAdapterPosition + 1 == adapter.itemCount
    }
}
