/*
 * Adapter delegate that inflates the category-book layout, wraps its root CategoryBookView in a
 * binding held by a BindingViewHolder, and on bind copies a CategoryBooks item's category and
 * books onto that view. bind only works with holders made here: it casts both the holder and the
 * item and throws ClassCastException for any other types.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding.CategoryBookItemBinding
import app.home.list.BindingViewHolder

import com.teltavik.book.story.R
import com.teltavik.book.story.main.home.recommend.category.CategoryBookView
import com.teltavik.book.story.main.home.recommend.CategoryBooks

import multitype.AdapterDelegate

class CategoryBookAdapter : AdapterDelegate<Any, RecyclerView.ViewHolder>() {


    override fun createViewHolder(
        context: Context,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_category_book, parent, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be a CategoryBookView, or this cast fails.
        val binding = CategoryBookItemBinding(view as CategoryBookView)

        return BindingViewHolder<CategoryBookItemBinding>(binding)
    }

    override fun bind(vh: RecyclerView.ViewHolder, item: Any) {
        val holder = vh as BindingViewHolder<*>
        val binding = holder.binding as CategoryBookItemBinding
        val data = item as CategoryBooks
        binding.categoryBookView.category = data.category
        binding.categoryBookView.books = data.books
    }
}
