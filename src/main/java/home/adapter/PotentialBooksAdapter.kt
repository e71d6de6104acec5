/*
 * Adapter delegate for a multi-type list. createViewHolder inflates the potential-books layout and
 * wraps it in a binding holder. bind later casts that same holder and item back, then passes the
 * books to the view.
 */
package home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import multitype.AdapterDelegate
import app.databinding.LayoutPotentialBooksBinding
import app.home.list.BindingViewHolder
import com.teltavik.book.story.R
import com.teltavik.book.story.main.home.newtab.hot.potential.PotentialBookView
import com.teltavik.book.story.main.home.recommend.PotentialBooks

/**
 * Renders one PotentialBooks row through a PotentialBookView that receives the whole book list.
 */
internal class PotentialBooksAdapter : AdapterDelegate<Any, RecyclerView.ViewHolder>() {
    override fun bind(holder: RecyclerView.ViewHolder, data: Any) {
        // Unchecked cast that holds for holders made by createViewHolder below.
        val binding = (holder as BindingViewHolder<LayoutPotentialBooksBinding>).binding
        val item = data as PotentialBooks
        binding.view.books = item.books
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout's root must be a PotentialBookView, otherwise this cast throws.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_potential_books, parent, false) as PotentialBookView
        val binding = LayoutPotentialBooksBinding(view)
        return BindingViewHolder(binding)
    }
}
