/*
 * Binds a LibraryBooks item by handing its books to the card view in a LibraryCardBinding row.
 */
package story.library.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.list.BindingViewHolder
import com.teltavik.book.story.main.home.recommend.LibraryBooks
import databinding.LibraryCardBinding
import multitype.AdapterDelegate

class LibraryCardDelegate : AdapterDelegate<Any, RecyclerView.ViewHolder>() {

    override fun bind(holder: RecyclerView.ViewHolder, item: Any) {
        // The holder must be the BindingViewHolder built by createViewHolder with a
        // LibraryCardBinding, otherwise the cast throws.
        val binding = (holder as BindingViewHolder<*>).binding as LibraryCardBinding
        // Item must be a LibraryBooks; any other item type throws ClassCastException.
        val bindItem = item as LibraryBooks
        binding.libraryCardView.books = bindItem.books
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with attachToRoot false so RecyclerView itself attaches the row to parent.
        val binding = LibraryCardBinding.inflate(LayoutInflater.from(context), parent, false)
        return BindingViewHolder(binding)
    }
}
